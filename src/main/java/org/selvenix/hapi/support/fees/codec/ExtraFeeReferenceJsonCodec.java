/*
 * Converts ExtraFeeReference to and from JSON: parse walks the key-value pairs of an
 * already-parsed JSON object, and toJSON writes only the fields that differ from their defaults.
 */
package org.selvenix.hapi.support.fees.codec;

import com.hedera.pbj.runtime.JsonCodec;
import com.hedera.pbj.runtime.JsonTools;
import com.hedera.pbj.runtime.ParseException;
import com.hedera.pbj.runtime.UnknownFieldException;
import com.hedera.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeReference;

/**
 * JSON codec for ExtraFeeReference: "name" holds the extra's proto name as a string, and
 * "includedCount" a number.
 */
public final class ExtraFeeReferenceJsonCodec implements JsonCodec<ExtraFeeReference> {
    /**
     * Absent keys leave their defaults. Other keys fail only in strict mode. Any failure, an
     * unknown extra name included, is rethrown as ParseException.
     */
    public @NonNull ExtraFeeReference parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // The depth check runs before root is read, so a negative maxDepth fails even for an empty
        // object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Extra name = Extra.SIGNATURES;
            int includedCount = 0;
            // Pairs are read in order, so a repeated key keeps its last value; a null root throws
            // here and is wrapped below.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "name" -> name = Extra.fromString(kvPair.value().STRING().getText());
                    case "includedCount" -> includedCount = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ExtraFeeReference(name, includedCount);
        } catch (Exception ex) {
            // The strict-mode UnknownFieldException is wrapped here too, so callers see it only as
            // the cause.
            throw new ParseException(ex);
        }
    }

    public String toJSON(@NonNull ExtraFeeReference data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's line. The closing brace
        // always starts at indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Values at their default are omitted, and parsing restores them.
        if (data.name() != Extra.SIGNATURES) {
            fieldLines.add(JsonTools.field("name", data.name().protoName()));
        }
        if (data.includedCount() != 0) {
            fieldLines.add(JsonTools.field("includedCount", data.includedCount()));
        }
        // With no fields, the braces land on consecutive lines. For KEYS with count 2 and an empty
        // indent, the output is the name line, a comma and newline, then the count line, each
        // prefixed by two spaces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
