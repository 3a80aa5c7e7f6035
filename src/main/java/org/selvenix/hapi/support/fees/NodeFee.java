package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.JsonCodec;
import com.hedera.pbj.runtime.ProtoWriterTools;

import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.codec.NodeFeeJsonCodec;
import org.selvenix.hapi.support.fees.codec.NodeFeeProtoCodec;
import org.selvenix.hapi.support.fees.schema.NodeFeeSchema;

/**
 * The fee a node charges: a base fee and the extras it counts.
 *
 * @param baseFee The base fee (field 1)
 * @param extras The extras charged beyond the base fee (field 2)
 */
public record NodeFee(long baseFee, List<ExtraFeeReference> extras) {
    /** Every field at its default value. */
    public static final NodeFee DEFAULT = new NodeFee(0L, null);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NodeFee> PROTOBUF = new NodeFeeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NodeFee> JSON = new NodeFeeJsonCodec();

    public NodeFee {
        extras = extras == null ? Collections.emptyList() : extras;
    }

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfLong(NodeFeeSchema.BASE_FEE, baseFee, true)
                + ProtoWriterTools.sizeOfMessageList(NodeFeeSchema.EXTRAS, extras, ExtraFeeReference.PROTOBUF);
    }
}
