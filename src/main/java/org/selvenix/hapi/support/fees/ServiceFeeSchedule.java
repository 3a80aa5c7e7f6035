package org.selvenix.hapi.support.fees;

import com.hedera.pbj.runtime.Codec;
import com.hedera.pbj.runtime.ProtoWriterTools;

import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.codec.ServiceFeeScheduleProtoCodec;
import org.selvenix.hapi.support.fees.schema.ServiceFeeScheduleSchema;

/**
 * The fee schedule of one service: its base fee and the extras it charges.
 *
 * @param name The service name (field 1)
 * @param baseFee The base fee (field 2)
 * @param extras The extras charged beyond the base fee (field 3)
 */
public record ServiceFeeSchedule(String name, long baseFee, List<ExtraFeeReference> extras) {
    /** Every field at its default value. */
    public static final ServiceFeeSchedule DEFAULT = new ServiceFeeSchedule("", 0L, null);
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<ServiceFeeSchedule> PROTOBUF = new ServiceFeeScheduleProtoCodec();

    public ServiceFeeSchedule {
        extras = extras == null ? Collections.emptyList() : extras;
    }

    /**
     * The number of bytes this record takes in protobuf form.
     */
    public int protobufSize() {
        return ProtoWriterTools.sizeOfString(ServiceFeeScheduleSchema.NAME, name, true)
                + ProtoWriterTools.sizeOfLong(ServiceFeeScheduleSchema.BASE_FEE, baseFee, true)
                + ProtoWriterTools.sizeOfMessageList(ServiceFeeScheduleSchema.EXTRAS, extras, ExtraFeeReference.PROTOBUF);
    }
}
