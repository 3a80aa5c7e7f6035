package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.JsonCodec;
import com.hedera.pbj.runtime.ProtoWriterTools;

import org.selvenix.hapi.support.fees.codec.ExtraFeeReferenceJsonCodec;
import org.selvenix.hapi.support.fees.codec.ExtraFeeReferenceProtoCodec;
import org.selvenix.hapi.support.fees.schema.ExtraFeeReferenceSchema;

/**
 * A reference to an extra that a fee charges, with the units that its base fee already covers.
 *
 * @param name The extra (field 1)
 * @param includedCount The units included without charge (field 2)
 */
public record ExtraFeeReference(Extra name, int includedCount) {
    /** Every field at its default value. */
    public static final ExtraFeeReference DEFAULT = new ExtraFeeReference(Extra.SIGNATURES, 0);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ExtraFeeReference> PROTOBUF = new ExtraFeeReferenceProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<ExtraFeeReference> JSON = new ExtraFeeReferenceJsonCodec();

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfEnum(ExtraFeeReferenceSchema.NAME, name)
                + ProtoWriterTools.sizeOfInteger(ExtraFeeReferenceSchema.INCLUDED_COUNT, includedCount, true);
    }
}
