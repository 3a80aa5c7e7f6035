package org.selvenix.hapi.support.fees.schema;

import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.FieldType;

/**
 * Field definitions of {@code ExtraFeeDefinition}, which its codecs read and write.
 */
public final class ExtraFeeDefinitionSchema {
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.ENUM, false, 1);
    public static final FieldDefinition FEE = new FieldDefinition("fee", FieldType.UINT64, false, 2);

    /**
     * The field with the given number, or null when this schema has none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> FEE;
            default -> null;
        };
    }
}
