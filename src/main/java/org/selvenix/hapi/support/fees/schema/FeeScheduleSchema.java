package org.selvenix.hapi.support.fees.schema;

import com.hedera.pbj.runtime.FieldDefinition;
import com.hedera.pbj.runtime.FieldType;

/**
 * Field definitions of {@code FeeSchedule}, which its codecs read and write.
 */
public final class FeeScheduleSchema {
    public static final FieldDefinition NODE = new FieldDefinition("node", FieldType.MESSAGE, false, 1);
    public static final FieldDefinition NETWORK = new FieldDefinition("network", FieldType.MESSAGE, false, 2);
    public static final FieldDefinition UNREADABLE = new FieldDefinition("unreadable", FieldType.MESSAGE, false, 3);
    public static final FieldDefinition EXTRAS = new FieldDefinition("extras", FieldType.MESSAGE, true, 4);
    public static final FieldDefinition SERVICES = new FieldDefinition("services", FieldType.MESSAGE, true, 5);

    /**
     * The field with the given number, or null when this schema has none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NODE;
            case 2 -> NETWORK;
            case 3 -> UNREADABLE;
            case 4 -> EXTRAS;
            case 5 -> SERVICES;
            default -> null;
        };
    }
}
