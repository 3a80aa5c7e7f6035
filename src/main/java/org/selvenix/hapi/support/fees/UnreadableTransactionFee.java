package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ProtoWriterTools;

import org.selvenix.hapi.support.fees.codec.UnreadableTransactionFeeProtoCodec;
import org.selvenix.hapi.support.fees.schema.UnreadableTransactionFeeSchema;

/**
 * The fee charged for a transaction that cannot be read.
 *
 * @param fee The fee (field 1)
 */
public record UnreadableTransactionFee(long fee) {
    /** Every field at its default value. */
    public static final UnreadableTransactionFee DEFAULT = new UnreadableTransactionFee(0L);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<UnreadableTransactionFee> PROTOBUF = new UnreadableTransactionFeeProtoCodec();

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfLong(UnreadableTransactionFeeSchema.FEE, fee, true);
    }
}
