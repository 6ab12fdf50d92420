/*
 * A singleton field encoder whose class loading builds a four-step descriptor chain. Each step
 * creates a field with argument 16 and tags it 1 to 4; the annotated field starts the next step,
 * and the fourth one goes to build.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import encoders.EncoderContext;
import encoders.FieldEncoder;

public final class FourFieldSchemaD implements FieldEncoder {

    /**
     * Exists before the static block runs, as static initializers run in the order written.
     */
    public static final FourFieldSchemaD INSTANCE = new FourFieldSchemaD();

    // Builds the descriptors of the protobuf fields tagged 1 to 4.
    static {
        Zt field1 = new Zt(16);
        field1.b = 1;
        Zt field2 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field1.t()), 16);
        field2.b = 2;
        Zt field3 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field2.t()), 16);
        field3.b = 3;
        Zt field4 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field3.t()), 16);
        field4.b = 4;
        // Only tag 4 reaches build.
        FieldDescriptors.build(FieldDescriptors.annotated(MessageType.class, field4.t()));
    }

    @Override
    public final void configure(Object value, Object encoderContext) {
        K0_2.v(value);
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
