/*
 * Decodes and encodes NetworkFee in protobuf wire format. parse reads tags until the input is
 * exhausted and reads field 1 as an unsigned 32-bit varint into multiplier. Any field number the
 * schema does not define is kept or skipped. write emits the multiplier and then the preserved
 * unknown fields. measure and fastEquals run a full parse and so advance the input.
 */
package org.selvenix.hapi.support.fees.codec;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.ParseException;
import com.hedera.pbj.runtime.ProtoConstants;
import com.hedera.pbj.runtime.ProtoParserTools;
import com.hedera.pbj.runtime.ProtoWriterTools;
import com.hedera.pbj.runtime.UnknownField;
import com.hedera.pbj.runtime.UnknownFieldException;
import com.hedera.pbj.runtime.io.ReadableSequentialData;
import com.hedera.pbj.runtime.io.WritableSequentialData;
import com.hedera.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.schema.NetworkFeeSchema;

public final class NetworkFeeProtoCodec implements Codec<NetworkFee> {
    /**
     * Starting capacity for the unknown-field list, raised after each parse to the largest count
     * seen. Because it is static, it is shared by all instances and calls and never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    public NetworkFee parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int multiplier = 0;
            List<UnknownField> unknownFields = null;

            // An EOFException while reading a tag ends the loop as a normal end of message.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                FieldDefinition fieldDef = NetworkFeeSchema.getField(field);
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Field 1 arriving with any
                    // other wire type falls through to default.
                    case 8:
                        multiplier = ProtoParserTools.readUint32(input);
                        break;
                    default:
                        int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        // Tags 0 to 7 carry field number 0, which protobuf never allows.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Only wire types 0 to 5 exist in protobuf.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // An unknown field number throws in strict mode. Otherwise it is
                        // kept or skipped, each capped at DEFAULT_MAX_SIZE bytes (2 MiB).
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }

                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }

                                // The raw bytes are stored with their field number and wire type
                                // so write can reproduce them.
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), DEFAULT_MAX_SIZE)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), DEFAULT_MAX_SIZE);
                            }
                        } else {
                            // The schema defines this field number, yet the tag matched no case,
                            // so it arrived with the wrong wire type. For example, field 1 sent
                            // length-delimited as tag 10 would fail here.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }

            if (unknownFields != null) {
                // Sorted by UnknownField's natural ordering, so write re-emits them in that order
                // regardless of the input order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new NetworkFee(multiplier, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. Anything that is not already a ParseException is
            // wrapped in one.
            if (anyException instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    public void write(@NonNull NetworkFee data, @NonNull WritableSequentialData out) throws IOException {
        // The multiplier is written first, and the unknown fields follow it.
        ProtoWriterTools.writeInteger(out, NetworkFeeSchema.MULTIPLIER, data.multiplier(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt as the field number shifted by TAG_FIELD_OFFSET, OR'd with
                // the wire type's ordinal. For example, field 4 with ordinal 0 gives 32. The
                // stored bytes follow the tag unchanged.
                int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

    }

    /**
     * Parses from the current position and returns the number of bytes consumed, leaving the input
     * advanced past the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    public int measureRecord(NetworkFee data) {
        return data.protobufSize();
    }

    /**
     * Costs a full parse followed by equals, not a byte comparison.
     */
    public boolean fastEquals(@NonNull NetworkFee item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    public NetworkFee getDefaultInstance() {
        return NetworkFee.DEFAULT;
    }
}
