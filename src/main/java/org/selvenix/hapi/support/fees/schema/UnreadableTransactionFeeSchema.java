package org.selvenix.hapi.support.fees.schema;

import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.FieldType;

/**
 * Field definitions of {@code UnreadableTransactionFee}, which its codecs read and write.
 */
public final class UnreadableTransactionFeeSchema {
    public static final FieldDefinition FEE = new FieldDefinition("fee", FieldType.UINT64, false, 1);

    /**
     * The field with the given number, or null when this schema has none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> FEE;
            default -> null;
        };
    }
}
