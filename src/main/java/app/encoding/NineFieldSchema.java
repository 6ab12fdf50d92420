/*
 * A singleton field encoder whose class loading builds nine protobuf field descriptors in one
 * chain. Each field is created with argument 16, given the next tag from 1 to 9 and annotated with
 * MessageType. That annotated result feeds the creation of the following field, and the ninth one
 * goes to build instead.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import encoders.EncoderContext;
import encoders.FieldEncoder;

public final class NineFieldSchema implements FieldEncoder {

    /**
     * Constructed before the static block, since static initializers execute in the order they
     * appear.
     */
    public static final NineFieldSchema INSTANCE = new NineFieldSchema();

    // Builds the descriptors of the protobuf fields tagged 1 to 9.
    static {
        Zt field1 = new Zt(16);
        // Each tag is set before its field is annotated, so tag assignment and annotation must
        // stay paired in this order.
        field1.b = 1;
        Zt field2 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field1.t()), 16);
        field2.b = 2;
        Zt field3 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field2.t()), 16);
        field3.b = 3;
        Zt field4 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field3.t()), 16);
        field4.b = 4;
        Zt field5 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field4.t()), 16);
        field5.b = 5;
        Zt field6 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field5.t()), 16);
        field6.b = 6;
        Zt field7 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field6.t()), 16);
        field7.b = 7;
        Zt field8 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field7.t()), 16);
        field8.b = 8;
        Zt field9 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field8.t()), 16);
        field9.b = 9;
        // Only the ninth field reaches build.
        FieldDescriptors.build(FieldDescriptors.annotated(MessageType.class, field9.t()));
    }

    @Override
    public final void configure(Object value, Object encoderContext) {
        K0_2.v(value);
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
