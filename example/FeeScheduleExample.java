/*
 * Builds a fee schedule in memory, writes it to protobuf bytes with FeeSchedule.PROTOBUF and
 * parses those bytes back, then prints the byte count and whether the two records are equal. It
 * then renders the node fee alone as JSON with NodeFee.JSON, prints that text, and parses it back
 * to check equality the same way.
 */
import com.hedera.pbj.runtime.io.buffer.Bytes;

import java.util.List;

import org.selvenix.hapi.support.fees.Extra;
import org.selvenix.hapi.support.fees.ExtraFeeDefinition;
import org.selvenix.hapi.support.fees.ExtraFeeReference;
import org.selvenix.hapi.support.fees.FeeSchedule;
import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.NodeFee;
import org.selvenix.hapi.support.fees.ServiceFeeSchedule;
import org.selvenix.hapi.support.fees.UnreadableTransactionFee;

/**
 * Writes a fee schedule to protobuf and reads it back, then does the same for a node fee in JSON.
 */
public class FeeScheduleExample {
    public static void main(String[] args) throws Exception {
        NodeFee node = new NodeFee(100_000L, List.of(
                new ExtraFeeReference(Extra.SIGNATURES, 1), new ExtraFeeReference(Extra.KEYS, 2)));
        // The last argument is the unknown-field list, which the record's constructor turns into
        // an empty list when it is null.
        FeeSchedule schedule = new FeeSchedule(
                node,
                new NetworkFee(9),
                new UnreadableTransactionFee(50_000L),
                List.of(new ExtraFeeDefinition(Extra.SIGNATURES, 1_000L), new ExtraFeeDefinition(Extra.KEYS, 2_000L)),
                List.of(new ServiceFeeSchedule("CryptoTransfer", 10_000L, List.of(new ExtraFeeReference(Extra.ACCOUNTS, 2)))),
                null);

        Bytes bytes = FeeSchedule.PROTOBUF.toBytes(schedule);
        FeeSchedule parsed = FeeSchedule.PROTOBUF.parse(bytes);
        System.out.println("protobuf bytes: " + bytes.length() + ", parsed back equal: " + schedule.equals(parsed));

        String json = NodeFee.JSON.toJSON(node);
        System.out.println(json);
        // Bytes.wrap turns the printed JSON string back into bytes for the codec's parse, and
        // record equality compares baseFee and the extras list.
        System.out.println("JSON parsed back equal: " + node.equals(NodeFee.JSON.parse(Bytes.wrap(json))));
    }
}
