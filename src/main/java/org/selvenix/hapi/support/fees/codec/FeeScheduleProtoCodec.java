/*
 * Decodes and encodes a fee schedule in protobuf wire format. parse walks the input tag by tag and
 * hands each length-delimited submessage to that submessage's own codec inside a temporarily
 * narrowed read window, then builds a FeeSchedule from the results. write emits the same five
 * fields in field-number order, followed by any preserved unknown fields. measure and fastEquals
 * both run a full parse, so they advance the input the same way parse does. The presizing hint for
 * the unknown-field list is a static counter shared by every parse of this class.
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.FeeSchedule;
import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.UnreadableTransactionFee;
import org.selvenix.hapi.support.fees.schema.FeeScheduleSchema;

public final class FeeScheduleProtoCodec implements Codec<FeeSchedule> {
    /**
     * Capacity used when the first unknown field of a parse creates its list. After each parse
     * that kept unknown fields it is raised to the largest count seen, so it only grows and is
     * shared across all calls and instances.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @NonNull
    public FeeSchedule parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // A negative depth fails before any byte is read. Each nested parse below receives
        // maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            NodeFee node = null;
            NetworkFee network = null;
            UnreadableTransactionFee unreadable = null;
            List<ExtraFeeDefinition> extras = Collections.emptyList();
            List<ServiceFeeSchedule> services = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            // Loops until no bytes remain. An EOFException while reading a tag is treated as a
            // clean end of message, not as an error.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The field number is the tag shifted right, but the switch matches the full tag,
                // so a field only hits a case when it arrives with the expected wire type. For
                // example, tag 10 is field 1 with wire type 2 (1 << 3 | 2), and 18, 26, 34 and 42
                // are fields 2 to 5 in the same way.
                int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                FieldDefinition fieldDef = FeeScheduleSchema.getField(field);
                switch (tag) {
                    // Field 1, length-delimited. A zero length yields NodeFee.DEFAULT without
                    // calling the nested codec. If field 1 appears again it overwrites the earlier
                    // value, so the last occurrence wins.
                    case 10: {
                        int messageLength = input.readVarInt(false);
                        NodeFee value;
                        if (messageLength == 0) {
                            value = NodeFee.DEFAULT;
                        } else {
                            // DEFAULT_MAX_SIZE is 2 * 1024 * 1024 bytes. The same cap is applied to
                            // every nested length and skipped field in this codec.
                            if (messageLength > DEFAULT_MAX_SIZE) {
                                throw new ParseException("node size " + messageLength + " is greater than max " + DEFAULT_MAX_SIZE);
                            }
                            // The limit is narrowed to startPos + messageLength so the nested
                            // parser cannot read past its own bytes. The finally block restores
                            // the limit even when parsing throws. For example, at position 40 with
                            // length 12 the window covers bytes 40 to 51 and the limit becomes 52.
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                // the nested message must fit in the remaining input and be read completely
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // After parsing, the position must sit exactly at the end of the
                                // window. A nested parser that stopped early would leave trailing
                                // bytes, and that is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        node = value;
                        break;
                    }
                    // Field 2 uses the same windowed parse as field 1, and the last occurrence
                    // wins.
                    case 18: {
                        int messageLength = input.readVarInt(false);
                        NetworkFee value;
                        if (messageLength == 0) {
                            value = NetworkFee.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_SIZE) {
                                throw new ParseException("network size " + messageLength + " is greater than max " + DEFAULT_MAX_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NetworkFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        network = value;
                        break;
                    }
                    // Field 3 uses the same windowed parse, and the last occurrence wins.
                    case 26: {
                        int messageLength = input.readVarInt(false);
                        UnreadableTransactionFee value;
                        if (messageLength == 0) {
                            value = UnreadableTransactionFee.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_SIZE) {
                                throw new ParseException("unreadable size " + messageLength + " is greater than max " + DEFAULT_MAX_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = UnreadableTransactionFee.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        unreadable = value;
                        break;
                    }
                    // Field 4 is repeated. Every occurrence is appended in the order read,
                    // including zero-length ones, which add ExtraFeeDefinition.DEFAULT.
                    case 34: {
                        int messageLength = input.readVarInt(false);
                        ExtraFeeDefinition value;
                        if (messageLength == 0) {
                            value = ExtraFeeDefinition.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_SIZE) {
                                throw new ParseException("extras size " + messageLength + " is greater than max " + DEFAULT_MAX_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ExtraFeeDefinition.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the element count, not bytes. Because the check runs before
                        // adding, the list holds at most DEFAULT_MAX_SIZE entries.
                        if (extras.size() >= DEFAULT_MAX_SIZE) {
                            throw new ParseException("extras size %d is greater than max %d".formatted(extras.size(), DEFAULT_MAX_SIZE));
                        }
                        extras = ProtoParserTools.addToList(extras, value);
                        break;
                    }
                    // Field 5 is repeated like field 4, with the same windowed parse and the same
                    // element-count cap.
                    case 42: {
                        int messageLength = input.readVarInt(false);
                        ServiceFeeSchedule value;
                        if (messageLength == 0) {
                            value = ServiceFeeSchedule.DEFAULT;
                        } else {
                            if (messageLength > DEFAULT_MAX_SIZE) {
                                throw new ParseException("services size " + messageLength + " is greater than max " + DEFAULT_MAX_SIZE);
                            }
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ServiceFeeSchedule.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        if (services.size() >= DEFAULT_MAX_SIZE) {
                            throw new ParseException("services size %d is greater than max %d".formatted(services.size(), DEFAULT_MAX_SIZE));
                        }
                        services = ProtoParserTools.addToList(services, value);
                        break;
                    }
                    default:
                        // Reached for any tag not matched above, including a known field number
                        // sent with an unexpected wire type.
                        int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
                        // Tags 0 to 7 all carry field number 0, which protobuf never allows.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Protobuf defines wire types 0 to 5, so 6 and 7 are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // A field number absent from the schema is rejected in strict
                        // mode. Otherwise it is either kept as raw bytes or skipped, and
                        // both paths are capped at DEFAULT_MAX_SIZE bytes.
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }

                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }

                                // The raw field bytes are captured together with the field number
                                // and wire type, so write can re-emit them unchanged.
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), DEFAULT_MAX_SIZE)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), DEFAULT_MAX_SIZE);
                            }
                        } else {
                            // The schema defines this field number, yet the tag matched no case,
                            // so the wire type is wrong. For example, if field 1 is defined and
                            // arrives as a varint, its tag is 8 rather than 10 and it fails here.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }

            if (unknownFields != null) {
                // Sorted by UnknownField's natural ordering, so the stored order does not depend
                // on the order in which the fields appeared in the input.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new FeeSchedule(node, network, unreadable, extras, services, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Anything else, such as the IOException,
            // BufferUnderflowException or BufferOverflowException thrown above, is wrapped in a
            // ParseException, so callers see a single checked type.
            if (anyException instanceof ParseException ex) {
                throw ex;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes fields 1 to 5 in field-number order, then appends the unknown fields. How null or
     * empty values are emitted is decided by ProtoWriterTools.writeMessage and writeMessageList.
     */
    public void write(@NonNull FeeSchedule data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NODE, data.node(), NodeFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.NETWORK, data.network(), NetworkFee.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FeeScheduleSchema.UNREADABLE, data.unreadable(), UnreadableTransactionFee.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.EXTRAS, data.extras(), ExtraFeeDefinition.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, FeeScheduleSchema.SERVICES, data.services(), ServiceFeeSchedule.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, then writes
                // the stored bytes after it. For example, field 9 with a wire type of ordinal 2
                // gives 9 << 3 | 2 = 74.
                int tag = uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

    }

    /**
     * Measures size by fully parsing from the current position and returning how far the position
     * moved, so the input is left advanced past the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        long start = input.position();
        this.parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * Uses the record's own protobufSize instead of encoding it.
     */
    public int measureRecord(FeeSchedule data) {
        return data.protobufSize();
    }

    /**
     * Parses the whole input and compares the result with equals rather than comparing bytes, so
     * it costs a full parse and advances the input.
     */
    public boolean fastEquals(@NonNull FeeSchedule item, @NonNull ReadableSequentialData input) throws ParseException {
        return item.equals(this.parse(input));
    }

    public FeeSchedule getDefaultInstance() {
        return FeeSchedule.DEFAULT;
    }
}
