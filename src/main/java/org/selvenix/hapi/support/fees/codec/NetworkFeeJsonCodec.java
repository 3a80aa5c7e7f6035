/*
 * Reads a NetworkFee from a parsed JSON object and renders one back as indented JSON text. Only
 * the multiplier key is recognised, and a zero multiplier is left out of the output.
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

import org.selvenix.hapi.support.fees.NetworkFee;

public final class NetworkFeeJsonCodec implements JsonCodec<NetworkFee> {
    public @NonNull NetworkFee parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts at 0, so a missing key gives a multiplier of 0. If the key appears twice, the
            // last value is kept.
            int multiplier = 0;
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "multiplier" -> multiplier = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        // Unrecognised keys throw only in strict mode and are skipped otherwise.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NetworkFee(multiplier);
        } catch (Exception ex) {
            // Any failure inside the loop is wrapped in a new ParseException, including the
            // strict-mode UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    public String toJSON(@NonNull NetworkFee data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // Inline output writes the opening brace without indent, while the closing brace always
        // gets indent. With a multiplier of 0 the result is just "{", a newline, indent and "}".
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.multiplier() != 0) {
            fieldLines.add(JsonTools.field("multiplier", data.multiplier()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
