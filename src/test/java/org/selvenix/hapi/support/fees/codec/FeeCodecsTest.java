/*
 * Tests the protobuf and JSON codecs of the fee records. The checks are round trips, size
 * agreement with protobufSize, and unknown fields in strict and lenient mode. They also cover
 * malformed lengths and wire types, depth limits, empty nested messages, and JSON that leaves out
 * defaults. One SCHEDULE fixture holds a value in every nested record. Raw inputs are written as
 * hex bytes through the bytes helper, and the parse helper feeds them to any codec.
 */
package org.selvenix.hapi.support.fees.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ParseException;
import com.hedera.pbj.runtime.UnknownFieldException;
import com.hedera.pbj.runtime.io.buffer.Bytes;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.FeeSchedule;
import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.UnreadableTransactionFee;

class FeeCodecsTest {
    /**
     * Holds one nonzero and one zero included count, so default values inside repeated messages
     * are round-tripped too.
     */
    private static final List<ExtraFeeReference> EXTRAS =
            List.of(new ExtraFeeReference(Extra.SIGNATURES, 2), new ExtraFeeReference(Extra.PROCESSING_BYTES, 0));
    /**
     * 1L << 40 needs more than 32 bits, which tests the uint64 path past int range; the zero fees,
     * empty name and empty list add default values.
     */
    private static final FeeSchedule SCHEDULE = new FeeSchedule(
            new NodeFee(100_000L, EXTRAS),
            new NetworkFee(9),
            new UnreadableTransactionFee(1L << 40),
            List.of(new ExtraFeeDefinition(Extra.KEYS, 300L), new ExtraFeeDefinition(Extra.GAS, 0L)),
            List.of(new ServiceFeeSchedule("CryptoTransfer", 5L, EXTRAS), new ServiceFeeSchedule("", 0L, List.of())),
            null);

    /**
     * Each int is narrowed to its low 8 bits, so 0x96 becomes the byte -106; this lets tests spell
     * raw wire bytes in hex.
     */
    private static Bytes bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return Bytes.wrap(out);
    }

    private static <T> T parse(Codec<T> codec, Bytes input, boolean strictMode, int maxDepth) throws ParseException {
        // parseUnknownFields is always true here, so only strictMode decides whether an unknown
        // field throws or is kept or skipped.
        return codec.parse(input.toReadableSequentialData(), strictMode, true, maxDepth, Codec.DEFAULT_MAX_SIZE);
    }

    @Test
    void feeScheduleRoundTripsThroughProtobuf() throws ParseException {
        Bytes written = FeeSchedule.PROTOBUF.toBytes(SCHEDULE);
        // The written length must match protobufSize, the value measureRecord-style sizing
        // reports.
        assertEquals(SCHEDULE.protobufSize(), written.length());
        assertEquals(SCHEDULE, FeeSchedule.PROTOBUF.parseStrict(written));
    }

    @Test
    void networkFeeRoundTripsThroughProtobufAndJson() throws ParseException {
        // -1 in a uint32 field reads as 4294967295 unsigned; both codecs must still restore -1.
        NetworkFee fee = new NetworkFee(-1);
        assertEquals(fee, NetworkFee.PROTOBUF.parseStrict(NetworkFee.PROTOBUF.toBytes(fee)));
        assertEquals(fee, NetworkFee.JSON.parseStrict(Bytes.wrap(NetworkFee.JSON.toJSON(fee))));
    }

    @Test
    void nodeFeeRoundTripsThroughJson() throws ParseException {
        NodeFee fee = new NodeFee(7L, EXTRAS);
        assertEquals(fee, NodeFee.JSON.parseStrict(Bytes.wrap(NodeFee.JSON.toJSON(fee))));
    }

    @Test
    void unknownFieldsAreRejectedInStrictModeAndKeptOrSkippedOtherwise() throws ParseException {
        // field 7 as a varint, then field 9 length-delimited
        Bytes unknown = bytes(0x38, 0x96, 0x01, 0x4A, 0x02, 'h', 'i');
        // The unknown bytes follow a complete message: 0x96 0x01 is the varint 150, and 0x4A is
        // key 74 = 9 << 3 | 2 with a 2-byte payload, 7 bytes in all.
        Bytes schedule = Bytes.merge(FeeSchedule.PROTOBUF.toBytes(SCHEDULE), unknown);
        Bytes network = Bytes.merge(NetworkFee.PROTOBUF.toBytes(new NetworkFee(3)), unknown);
        // The UnknownFieldException arrives as the cause of a ParseException, the same wrapping
        // seen in the catch block of UnreadableTransactionFeeProtoCodec.parse.
        assertInstanceOf(UnknownFieldException.class,
                assertThrows(ParseException.class, () -> parse(FeeSchedule.PROTOBUF, schedule, true, 8)).getCause());
        assertThrows(ParseException.class, () -> parse(NetworkFee.PROTOBUF, network, true, 8));

        // Lenient mode keeps both fields, and writing gives back the input exactly, so kept fields
        // are written after the known ones.
        FeeSchedule kept = parse(FeeSchedule.PROTOBUF, schedule, false, 8);
        assertEquals(2, kept.getUnknownFields().size());
        assertEquals(schedule, FeeSchedule.PROTOBUF.toBytes(kept));
        // The size must include the 7 unknown bytes.
        assertEquals(schedule.length(), kept.protobufSize());
        NetworkFee keptNetwork = parse(NetworkFee.PROTOBUF, network, false, 8);
        assertEquals(network, NetworkFee.PROTOBUF.toBytes(keptNetwork));
        assertEquals(network.length(), keptNetwork.protobufSize());

        // records without an unknown-field list skip the field
        Bytes node = Bytes.merge(unknown, NodeFee.PROTOBUF.toBytes(new NodeFee(4L, EXTRAS)));
        // NodeFee has nowhere to keep unknown fields, and here they come first, so lenient mode
        // must skip them and still read the fields after them.
        assertThrows(ParseException.class, () -> parse(NodeFee.PROTOBUF, node, true, 8));
        assertEquals(new NodeFee(4L, EXTRAS), parse(NodeFee.PROTOBUF, node, false, 8));
    }

    @Test
    void malformedInputFails() {
        // field 1 is known but sent length-delimited
        assertThrows(ParseException.class, () -> parse(NetworkFee.PROTOBUF, bytes(0x0A, 0x00), false, 8));
        // Key 0x0A is field 1 sent length-delimited, while both records declare it numeric; this
        // fails even with strictMode false.
        assertThrows(ParseException.class, () -> parse(NodeFee.PROTOBUF, bytes(0x0A, 0x00), false, 8));
        // a nested length of 5 with one byte left
        assertThrows(ParseException.class, () -> parse(FeeSchedule.PROTOBUF, bytes(0x0A, 0x05, 0x08), false, 8));
        // 0x12 is NodeFee field 2 (extras), length-delimited, announcing 5 bytes with only one
        // left.
        assertThrows(ParseException.class, () -> parse(NodeFee.PROTOBUF, bytes(0x12, 0x05, 0x08), false, 8));
    }

    @Test
    void nestingDeeperThanMaxDepthFails() throws ParseException {
        Bytes written = FeeSchedule.PROTOBUF.toBytes(SCHEDULE);
        // A negative maxDepth fails before any byte is read.
        assertThrows(ParseException.class, () -> parse(FeeSchedule.PROTOBUF, written, false, -1));
        // the node fee's extras sit two levels down
        assertThrows(ParseException.class, () -> parse(FeeSchedule.PROTOBUF, written, false, 1));
        // 2 is the least depth that succeeds, which fits the extras being parsed at depth 0 and a
        // maxDepth of 1 taking them to -1.
        assertEquals(SCHEDULE, parse(FeeSchedule.PROTOBUF, written, false, 2));
    }

    @Test
    void emptyNestedMessageParsesToDefault() throws ParseException {
        // 0x0A 0x02 wraps node, holding 0x12 0x00, an empty extras entry; 0x12 0x00 is an empty
        // network and 0x22 0x00 (key 34 = 4 << 3 | 2) an empty extras entry.
        FeeSchedule parsed = parse(FeeSchedule.PROTOBUF, bytes(0x0A, 0x02, 0x12, 0x00, 0x12, 0x00, 0x22, 0x00), true, 8);
        // An empty nested message becomes a DEFAULT element instead of being dropped.
        assertEquals(new NodeFee(0L, List.of(ExtraFeeReference.DEFAULT)), parsed.node());
        assertEquals(NetworkFee.DEFAULT, parsed.network());
        assertEquals(List.of(ExtraFeeDefinition.DEFAULT), parsed.extras());
    }

    @Test
    void jsonOmitsDefaultsAndStrictModeRejectsUnknownKeys() throws ParseException {
        NodeFee fee = new NodeFee(0L, List.of(ExtraFeeReference.DEFAULT));
        String json = NodeFee.JSON.toJSON(fee);
        // All three keys are absent because every value is default, yet parsing restores the one
        // DEFAULT list element.
        assertFalse(json.contains("baseFee") || json.contains("name") || json.contains("includedCount"), json);
        assertEquals(fee, NodeFee.JSON.parseStrict(Bytes.wrap(json)));

        Bytes extra = Bytes.wrap("{\"multiplier\": 2, \"other\": 1}");
        // The key "other" is unknown: parseStrict rejects it, while parse ignores it and keeps
        // multiplier 2.
        assertThrows(ParseException.class, () -> NetworkFee.JSON.parseStrict(extra));
        assertEquals(new NetworkFee(2), NetworkFee.JSON.parse(extra));
    }
}
