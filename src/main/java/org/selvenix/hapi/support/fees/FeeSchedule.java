package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ProtoParserTools;
import com.hedera.pbj.runtime.ProtoWriterTools;
import com.hedera.pbj.runtime.UnknownField;

import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.codec.FeeScheduleProtoCodec;
import org.selvenix.hapi.support.fees.schema.FeeScheduleSchema;

/**
 * A whole fee schedule: the node, network and unreadable transaction fees, the defined extras and
 * the fees of each service.
 *
 * @param node The node fee (field 1), or null
 * @param network The network fee (field 2), or null
 * @param unreadable The fee charged for a transaction that cannot be read (field 3), or null
 * @param extras The definitions of the extras (field 4)
 * @param services The fee schedule of each service (field 5)
 * @param unknownFields Fields kept from the wire that this schema does not know
 */
public record FeeSchedule(
        NodeFee node,
        NetworkFee network,
        UnreadableTransactionFee unreadable,
        List<ExtraFeeDefinition> extras,
        List<ServiceFeeSchedule> services,
        List<UnknownField> unknownFields) {
    /** Every field at its default value. */
    public static final FeeSchedule DEFAULT = new FeeSchedule(null, null, null, null, null, null);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<FeeSchedule> PROTOBUF = new FeeScheduleProtoCodec();

    public FeeSchedule {
        // The codec passes null for an unknown-field list it never started.
        extras = extras == null ? Collections.emptyList() : extras;
        services = services == null ? Collections.emptyList() : services;
        unknownFields = unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    public List<UnknownField> getUnknownFields() {
        return unknownFields;
    }

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfMessage(FeeScheduleSchema.NODE, node, NodeFee.PROTOBUF)
                + ProtoWriterTools.sizeOfMessage(FeeScheduleSchema.NETWORK, network, NetworkFee.PROTOBUF)
                + ProtoWriterTools.sizeOfMessage(FeeScheduleSchema.UNREADABLE, unreadable, UnreadableTransactionFee.PROTOBUF)
                + ProtoWriterTools.sizeOfMessageList(FeeScheduleSchema.EXTRAS, extras, ExtraFeeDefinition.PROTOBUF)
                + ProtoWriterTools.sizeOfMessageList(FeeScheduleSchema.SERVICES, services, ServiceFeeSchedule.PROTOBUF)
                + sizeOfUnknownFields(unknownFields);
    }

    /**
     * The bytes the codecs write for kept unknown fields: each rebuilt key, then its stored bytes.
     */
    static int sizeOfUnknownFields(final List<UnknownField> unknownFields) {
        return unknownFields.stream()
                .mapToInt(uf -> ProtoWriterTools.sizeOfUnsignedVarInt32(uf.field() << ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal())
                        + (int) uf.bytes().length())
                .sum();
    }
}
