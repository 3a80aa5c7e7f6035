package org.selvenix.hapi.support.fees.schema;

import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.FieldType;

/**
 * Field definitions of {@code NodeFee}, which its codecs read and write.
 */
public final class NodeFeeSchema {
    public static final FieldDefinition BASE_FEE = new FieldDefinition("base_fee", FieldType.UINT64, false, 1);
    public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, 2);

    /**
     * The field with the given number, or null when this schema has none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BASE_FEE;
            case 2 -> EXTRAS;
            default -> null;
        };
    }
}
