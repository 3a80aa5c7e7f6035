/*
 * Converts an UnreadableTransactionFee, whose only field is a varint fee, between the record and
 * protobuf bytes. parse keeps the last fee it reads, routes every other key to
 * ProtoCodecSupport.skipField and wraps failures that are not a ParseException; write emits the
 * one field that protobufSize counts for measureRecord.
 */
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

import org.selvenix.hapi.support.fees.UnreadableTransactionFee;
import org.selvenix.hapi.support.fees.schema.UnreadableTransactionFeeSchema;

/**
 * Protobuf codec for UnreadableTransactionFee, whose only field is fee (field 1).
 */
public final class UnreadableTransactionFeeProtoCodec implements Codec<UnreadableTransactionFee> {
    /**
     * UnreadableTransactionFee keeps no unknown fields: one throws in strict mode and is skipped otherwise.
     */
    @NonNull
    public UnreadableTransactionFee parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // No nested message is read here, so only a negative maxDepth from the caller fails this
        // check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no fee on the wire the value stays 0, so empty input yields a record equal to
            // DEFAULT.
            long fee = 0L;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The switch matches the whole key, so a known field with another wire type
                // reaches default and is rejected there.
                switch (tag) {
                    // Key 8 is field 1 as a varint.
                    case 8 -> fee = ProtoParserTools.readUint64(input);
                    // For example key 9 is field 1 with wire type 1 (9 >>> 3 is 1, 9 & 7 is 1); it
                    // misses case 8 and skipField rejects it because field 1 is known.
                    default -> ProtoCodecSupport.skipField(input, tag, UnreadableTransactionFeeSchema.getField(tag >>> ProtoParserTools.TAG_FIELD_OFFSET), strictMode, maxSize);
                }
            }
            return new UnreadableTransactionFee(fee);
        } catch (Exception anyException) {
            // Keeping a ParseException as it is stops it from being wrapped twice; other
            // exceptions become its cause.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    public void write(@NonNull UnreadableTransactionFee data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, UnreadableTransactionFeeSchema.FEE, data.fee(), true);
    }

    /**
     * Counts bytes by parsing the whole message, so the input is left positioned just after it.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    public int measureRecord(UnreadableTransactionFee data) {
        return data.protobufSize();
    }

    /**
     * Performs a full parse and compares with record equality, so it costs as much as parse.
     */
    public boolean fastEquals(@NonNull UnreadableTransactionFee item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    public UnreadableTransactionFee getDefaultInstance() {
        return UnreadableTransactionFee.DEFAULT;
    }
}
