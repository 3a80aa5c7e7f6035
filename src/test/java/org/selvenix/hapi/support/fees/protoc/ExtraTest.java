/*
 * Tests the protobuf-java enum Extra against the file descriptor that FeeScheduleOuterClass
 * builds. It checks number lookup, value descriptors, the value map and the descriptor's full
 * name. It also covers the UNRECOGNIZED sentinel and descriptors from another enum.
 */
package org.selvenix.hapi.support.fees.protoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;

import org.junit.jupiter.api.Test;

class ExtraTest {
    @Test
    void numbersAndDescriptorsAgreeForEveryConstant() {
        for (Extra extra : Extra.values()) {
            if (extra != Extra.UNRECOGNIZED) {
                // Number, name and descriptor must agree for each constant, since buildDescriptor
                // adds values in declaration order and skips only UNRECOGNIZED.
                assertSame(extra, Extra.forNumber(extra.getNumber()));
                assertEquals(extra.name(), extra.getValueDescriptor().getName());
                assertEquals(extra.getNumber(), extra.getValueDescriptor().getNumber());
                assertSame(extra, Extra.valueOf(extra.getValueDescriptor()));
                assertSame(extra, Extra.internalGetValueMap().findValueByNumber(extra.getNumber()));
            }
        }
        assertSame(Extra.GAS, Extra.valueOf(Extra.GAS_VALUE));
        // The full name comes from the package proto.services.fees set in buildDescriptor.
        assertEquals("proto.services.fees.Extra", Extra.GAS.getDescriptorForType().getFullName());
    }

    @Test
    void unknownNumberGivesNull() {
        // Unlike the fees Extra, which gives UNRECOGNIZED for these numbers, forNumber gives null.
        assertNull(Extra.forNumber(25));
        assertNull(Extra.forNumber(-1));
    }

    @Test
    void unrecognizedHasNoNumberOrDescriptor() {
        // The sentinel has no number, which is why buildDescriptor leaves it out.
        assertThrows(IllegalArgumentException.class, Extra.UNRECOGNIZED::getNumber);
        assertThrows(IllegalStateException.class, Extra.UNRECOGNIZED::getValueDescriptor);
    }

    @Test
    void descriptorOfAnotherEnumIsRejected() {
        // A value descriptor of another enum type must not map to any constant.
        assertThrows(IllegalArgumentException.class,
                () -> Extra.valueOf(FieldDescriptorProto.Type.TYPE_INT32.getValueDescriptor()));
    }
}
