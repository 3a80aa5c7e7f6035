/*
 * Reads a NodeFee from a parsed JSON object and writes one back as indented JSON. baseFee is a
 * long, and extras is an array of objects that ExtraFeeReference.JSON handles element by element.
 * Default values (0 and an empty list) are omitted from the output, and unrecognised keys fail
 * only in strict mode.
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
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.NodeFee;

public final class NodeFeeJsonCodec implements JsonCodec<NodeFee> {
    public @NonNull NodeFee parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults apply when a key is absent. If a key appears twice, its last value is
            // kept.
            long baseFee = 0L;
            List<ExtraFeeReference> extras = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "baseFee" -> baseFee = JsonTools.parseLong(kvPair.value());
                    // The extras array is parsed with one less depth and the same maxSize, so the
                    // nesting limits carry into each ExtraFeeReference.
                    case "extras" -> extras =
                            JsonTools.parseObjArray(kvPair.value().arr().value(), ExtraFeeReference.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeFee(baseFee, extras);
        } catch (Exception ex) {
            // Every exception from the loop is wrapped in a new ParseException, including a
            // strict-mode UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    public String toJSON(@NonNull NodeFee data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.baseFee() != 0L) {
            fieldLines.add(JsonTools.field("baseFee", data.baseFee()));
        }
        if (!data.extras().isEmpty()) {
            // childIndent is passed so that the array's elements are laid out one level deeper
            // than the key.
            fieldLines.add(JsonTools.arrayField(childIndent, "extras", ExtraFeeReference.JSON, data.extras()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma, a newline and childIndent. With both fields present,
            // the output is the baseFee line, then ",\n" and childIndent, then the extras array.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
