package org.selvenix.hapi.support.fees.protoc;

import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;

/**
 * Descriptor of {@code fee_schedule.proto} (package {@code proto.services.fees}), whose first and
 * only enum type is {@link Extra}.
 */
public final class FeeScheduleOuterClass {
    /**
     * Built once, when the class loads.
     */
    private static final Descriptors.FileDescriptor descriptor = buildDescriptor();

    private FeeScheduleOuterClass() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor buildDescriptor() {
        // The values follow the declaration order of Extra, which getValueDescriptor and
        // valueOf(EnumValueDescriptor) index by. UNRECOGNIZED is no proto value.
        EnumDescriptorProto.Builder extra = EnumDescriptorProto.newBuilder().setName("Extra");
        for (Extra value : Extra.values()) {
            if (value != Extra.UNRECOGNIZED) {
                extra.addValue(EnumValueDescriptorProto.newBuilder().setName(value.name()).setNumber(value.getNumber()));
            }
        }
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("fee_schedule.proto")
                .setPackage("proto.services.fees")
                .setSyntax("proto3")
                .addEnumType(extra)
                .build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }
}
