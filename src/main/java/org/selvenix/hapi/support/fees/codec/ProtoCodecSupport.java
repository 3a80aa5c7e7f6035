package org.selvenix.hapi.support.fees.codec;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.ParseException;
import com.hedera.pbj.runtime.ProtoConstants;
import com.hedera.pbj.runtime.ProtoParserTools;
import com.hedera.pbj.runtime.UnknownFieldException;
import com.hedera.pbj.runtime.io.ReadableSequentialData;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.List;

/**
 * The steps that the protobuf codecs of records without an unknown-field list share: reading one
 * element of a repeated nested message, and passing over a field that no case matched.
 */
final class ProtoCodecSupport {
    private ProtoCodecSupport() {
    }

    /**
     * Reads one length-delimited nested message, inside a limit set to its declared length, and
     * appends it to the list, as FeeScheduleProtoCodec reads its repeated fields.
     */
    static <T> List<T> addMessage(List<T> list, ReadableSequentialData input, Codec<T> codec, String name,
            boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        int messageLength = input.readVarInt(false);
        T value;
        // An empty nested message becomes the codec's default instance.
        if (messageLength == 0) {
            value = codec.getDefaultInstance();
        } else {
            if (messageLength > maxSize) {
                throw new ParseException(name + " size " + messageLength + " is greater than max " + maxSize);
            }
            long limitBefore = input.limit();
            long startPos = input.position();
            try {
                // the nested message must fit in the remaining input and be read completely
                if (startPos + messageLength > limitBefore) {
                    throw new BufferUnderflowException();
                }
                input.limit(startPos + messageLength);
                value = codec.parse(input, strictMode, false, maxDepth - 1, maxSize);
                if (startPos + messageLength != input.position()) {
                    throw new BufferOverflowException();
                }
            } finally {
                input.limit(limitBefore);
            }
        }
        if (list.size() >= maxSize) {
            throw new ParseException("%s size %d is greater than max %d".formatted(name, list.size(), maxSize));
        }
        return ProtoParserTools.addToList(list, value);
    }

    /**
     * Handles a key that no case matched. A field number the schema knows came with the wrong wire
     * type and is rejected; an unknown one throws in strict mode and is skipped otherwise.
     */
    static void skipField(ReadableSequentialData input, int tag, FieldDefinition fieldDef, boolean strictMode,
            int maxSize) throws IOException, ParseException {
        int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
        int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 never occurs in valid protobuf, and only wire types 0 to 5 exist.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDef != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        if (strictMode) {
            throw new UnknownFieldException(field);
        }
        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
    }
}
