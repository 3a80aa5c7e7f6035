/*
 * Converts a ServiceFeeSchedule between the record and protobuf bytes. parse accepts name, base
 * fee and extras in any order, keeping the last value of each single field and appending every
 * extras element through ProtoCodecSupport.addMessage, which parses it with
 * ExtraFeeReference.PROTOBUF at maxDepth - 1; unmatched keys go to ProtoCodecSupport.skipField.
 * write emits fields 1 to 3 in order, and ServiceFeeSchedule.protobufSize sums the same three
 * fields for measureRecord, so the two must be kept in step.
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
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.schema.ServiceFeeScheduleSchema;

/**
 * Protobuf codec for ServiceFeeSchedule: name (field 1), baseFee (field 2) and the repeated extras (field 3).
 */
public final class ServiceFeeScheduleProtoCodec implements Codec<ServiceFeeSchedule> {
    /**
     * ServiceFeeSchedule keeps no unknown fields: one throws in strict mode and is skipped otherwise.
     */
    @NonNull
    public ServiceFeeSchedule parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Checked before reading, so a negative depth fails even for empty input; the nested
        // extras see one level less.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing fields keep these defaults, which match ServiceFeeSchedule.DEFAULT, so empty
            // input parses to a record equal to DEFAULT.
            String name = "";
            long baseFee = 0L;
            List<ExtraFeeReference> extras = Collections.emptyList();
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
                    // Key 10 is field 1 length-delimited, 16 is field 2 as a varint, and 26 is
                    // field 3 length-delimited.
                    case 10 -> name = ProtoParserTools.readString(input, maxSize);
                    case 16 -> baseFee = ProtoParserTools.readUint64(input);
                    // maxSize bounds both the byte length of one element and the count already
                    // held: with maxSize 2, a third extras element throws.
                    case 26 -> extras = ProtoCodecSupport.addMessage(
                            extras, input, ExtraFeeReference.PROTOBUF, "extras", strictMode, maxDepth, maxSize);
                    // For example key 24 is field 3 with wire type 0 (24 >>> 3 is 3, 24 & 7 is 0);
                    // it misses case 26 and, the schema knowing field 3, skipField rejects it.
                    default -> ProtoCodecSupport.skipField(input, tag, ServiceFeeScheduleSchema.getField(tag >>> ProtoParserTools.TAG_FIELD_OFFSET), strictMode, maxSize);
                }
            }
            return new ServiceFeeSchedule(name, baseFee, extras);
        } catch (Exception anyException) {
            // The ParseException is rethrown as it is, so a nested failure is not wrapped a second
            // time.
            if (anyException instanceof ParseException ex) {
                throw ex;
            }
            throw new ParseException(anyException);
        }
    }

    public void write(@NonNull ServiceFeeSchedule data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeString(out, ServiceFeeScheduleSchema.NAME, data.name(), true);
        ProtoWriterTools.writeLong(out, ServiceFeeScheduleSchema.BASE_FEE, data.baseFee(), true);
        ProtoWriterTools.writeMessageList(out, ServiceFeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeReference.PROTOBUF);
    }

    /**
     * Parses the whole message to count its bytes, leaving the input positioned just after it.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    public int measureRecord(ServiceFeeSchedule data) {
        return data.protobufSize();
    }

    /**
     * Runs a full parse and then record equality, so it is no cheaper than parse.
     */
    public boolean fastEquals(@NonNull ServiceFeeSchedule item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    public ServiceFeeSchedule getDefaultInstance() {
        return ServiceFeeSchedule.DEFAULT;
    }
}
