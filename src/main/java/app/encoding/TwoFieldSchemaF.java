/*
 * A singleton field encoder whose class loading chains two descriptors: each field is tagged right
 * after creation and annotated with MessageType, and the second one ends the chain at build.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import encoders.EncoderContext;
import encoders.FieldEncoder;

public final class TwoFieldSchemaF implements FieldEncoder {

    /**
     * Created before the static block, as static initializers follow textual order.
     */
    public static final TwoFieldSchemaF INSTANCE = new TwoFieldSchemaF();

    // Builds the descriptors of the protobuf fields tagged 1 and 2.
    static {
        Zt field1 = new Zt(16);
        field1.b = 1;
        Zt field2 = FieldDescriptors.nextField(FieldDescriptors.annotated(MessageType.class, field1.t()), 16);
        field2.b = 2;
        FieldDescriptors.build(FieldDescriptors.annotated(MessageType.class, field2.t()));
    }

    @Override
    public final void configure(Object value, Object encoderContext) {
        K0_2.v(value);
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
