/*
 * Tests how the fees enum Extra maps between its constants, wire numbers, proto names and
 * arbitrary objects. Most cases go through every constant except UNRECOGNIZED. The rest pin down
 * edge input: unknown numbers, the sentinel's own name, null, non-enum objects and mixed lists.
 */
package org.selvenix.hapi.support.fees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExtraTest {
    @Test
    void looksUpEveryConstantByWireNumberNameAndObject() {
        for (Extra extra : Extra.values()) {
            if (extra != Extra.UNRECOGNIZED) {
                // The wire number must equal the declaration position, so a constant declared out
                // of numeric order fails here.
                assertEquals(extra.ordinal(), extra.protoOrdinal());
                assertEquals(extra, Extra.fromProtobufOrdinal(extra.protoOrdinal()));
                assertEquals(extra, Extra.fromString(extra.protoName()));
                assertEquals(extra, Extra.fromObject(extra));
            }
        }
        // Arrays.asList is used because List.of rejects null; the null element is expected to map
        // to SIGNATURES, as fromObject(null) does below.
        assertEquals(List.of(Extra.GAS, Extra.SIGNATURES), Extra.fromObjects(Arrays.asList(Extra.GAS, null)));
        // A mixed list: GAS becomes its wire number 6 and the Integer 9 passes through unchanged.
        assertEquals(List.of(6, 9), Extra.toProtoOrdinals(List.of(Extra.GAS, 9)));
        assertTrue(Extra.compare(Extra.KEYS, Extra.GAS) < 0);
    }

    @Test
    void unknownWireNumbersReadAsUnrecognized() {
        assertEquals(Extra.UNRECOGNIZED, Extra.fromProtobufOrdinal(25));
        assertEquals(Extra.UNRECOGNIZED, Extra.fromProtobufOrdinal(-1));
    }

    @Test
    void unknownNameThrows() {
        // The sentinel's own name is not accepted as a lookup key.
        assertThrows(IllegalArgumentException.class, () -> Extra.fromString("UNRECOGNIZED"));
    }

    @Test
    void fromObjectGivesSignaturesForNullAndUnrecognizedForOtherTypes() {
        assertEquals(Extra.SIGNATURES, Extra.fromObject(null));
        assertEquals(Extra.UNRECOGNIZED, Extra.fromObject("GAS"));
    }

    @Test
    void toProtoOrdinalPassesIntegersAndRejectsOtherTypes() {
        assertEquals(99, Extra.toProtoOrdinal(99));
        assertThrows(IllegalArgumentException.class, () -> Extra.toProtoOrdinal("GAS"));
    }

    @Test
    void compareOfConstantWithIntegerUsesWireNumbers() {
        assertTrue(Extra.compare(Extra.KEYS, 3) < 0);
        // Against an integer, UNRECOGNIZED sorts below 0, yet among constants it sorts last.
        assertTrue(Extra.compare(Extra.UNRECOGNIZED, 0) < 0);
        // Two constants compare by declaration order, where UNRECOGNIZED is last.
        assertTrue(Extra.compare(Extra.UNRECOGNIZED, Extra.SIGNATURES) > 0);
    }
}
