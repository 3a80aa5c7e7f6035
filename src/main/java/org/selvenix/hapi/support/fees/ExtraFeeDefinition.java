package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ProtoWriterTools;

import org.selvenix.hapi.support.fees.codec.ExtraFeeDefinitionProtoCodec;
import org.selvenix.hapi.support.fees.schema.ExtraFeeDefinitionSchema;

/**
 * The fee of one unit of an extra.
 *
 * @param name The extra (field 1)
 * @param fee The fee of one unit (field 2)
 */
public record ExtraFeeDefinition(Extra name, long fee) {
    /** Every field at its default value. */
    public static final ExtraFeeDefinition DEFAULT = new ExtraFeeDefinition(Extra.SIGNATURES, 0L);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ExtraFeeDefinition> PROTOBUF = new ExtraFeeDefinitionProtoCodec();

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfEnum(ExtraFeeDefinitionSchema.NAME, name)
                + ProtoWriterTools.sizeOfLong(ExtraFeeDefinitionSchema.FEE, fee, true);
    }
}
