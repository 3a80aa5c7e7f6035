package org.selvenix.hapi.support.fees.codec;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ParseException;
import com.hedera.pbj.runtime.ProtoParserTools;
import com.hedera.pbj.runtime.ProtoWriterTools;
import com.hedera.pbj.runtime.io.ReadableSequentialData;
import com.hedera.pbj.runtime.io.WritableSequentialData;
import com.hedera.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.schema.ExtraFeeDefinitionSchema;

/**
 * Protobuf codec for ExtraFeeDefinition: the extra's name (field 1, an enum) and its fee (field 2).
 */
public final class ExtraFeeDefinitionProtoCodec implements Codec<ExtraFeeDefinition> {
    /**
     * ExtraFeeDefinition keeps no unknown fields: one throws in strict mode and is skipped otherwise.
     */
    @NonNull
    public ExtraFeeDefinition parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Extra name = Extra.SIGNATURES;
            long fee = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading the next key ends the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The switch matches the whole key, so a known field with another wire type
                // reaches default and is rejected there.
                switch (tag) {
                    // Keys 8 and 16 are fields 1 and 2 as varints. A number unknown to Extra
                    // reads as UNRECOGNIZED.
                    case 8 -> name = Extra.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                    case 16 -> fee = ProtoParserTools.readUint64(input);
                    default -> ProtoCodecSupport.skipField(input, tag, ExtraFeeDefinitionSchema.getField(tag >>> ProtoParserTools.TAG_FIELD_OFFSET), strictMode, maxSize);
                }
            }
            return new ExtraFeeDefinition(name, fee);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and any other exception is wrapped.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    public void write(@NonNull ExtraFeeDefinition data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeEnum(out, ExtraFeeDefinitionSchema.NAME, data.name());
        ProtoWriterTools.writeLong(out, ExtraFeeDefinitionSchema.FEE, data.fee(), true);
    }

    /**
     * Finds the length by parsing the whole message, which leaves input positioned after it.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    public int measureRecord(ExtraFeeDefinition data) {
        return data.protobufSize();
    }

    public boolean fastEquals(@NonNull ExtraFeeDefinition item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    public ExtraFeeDefinition getDefaultInstance() {
        return ExtraFeeDefinition.DEFAULT;
    }
}
