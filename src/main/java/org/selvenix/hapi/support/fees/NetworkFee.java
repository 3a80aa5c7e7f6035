package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.JsonCodec;
import com.hedera.pbj.runtime.ProtoWriterTools;
import com.hedera.pbj.runtime.UnknownField;

import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.codec.NetworkFeeJsonCodec;
import org.selvenix.hapi.support.fees.codec.NetworkFeeProtoCodec;
import org.selvenix.hapi.support.fees.schema.NetworkFeeSchema;

/**
 * The network's share of a fee, as a multiplier of the node fee.
 *
 * @param multiplier The multiplier (field 1)
 * @param unknownFields Fields kept from the wire that this schema does not know
 */
public record NetworkFee(int multiplier, List<UnknownField> unknownFields) {
    /** Every field at its default value. */
    public static final NetworkFee DEFAULT = new NetworkFee(0);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<NetworkFee> PROTOBUF = new NetworkFeeProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<NetworkFee> JSON = new NetworkFeeJsonCodec();

    public NetworkFee {
        // The codec passes null when no unknown field was kept.
        unknownFields = unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Create a network fee without unknown fields.
     */
    public NetworkFee(final int multiplier) {
        this(multiplier, null);
    }

    public List<UnknownField> getUnknownFields() {
        return unknownFields;
    }

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfInteger(NetworkFeeSchema.MULTIPLIER, multiplier, true)
                + FeeSchedule.sizeOfUnknownFields(unknownFields);
    }
}
