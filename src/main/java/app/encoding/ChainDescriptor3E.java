/*
 * Exposes one shared encoder. Its static initializer chains three MessageType descriptor steps,
 * each from a property made with 16 and numbered 1, 2 and 3, then completes the chain with
 * FieldDescriptors.build.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class ChainDescriptor3E implements ValueEncoder {
   public static final ChainDescriptor3E INSTANCE = new ChainDescriptor3E();

   static {
      Zt property = new Zt(16);
      property.b = 1;
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 2;
      // The second nextField call wraps the two steps built so far. The following line numbers the
      // returned object 3, which is then the last property passed to build.
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 3;
      FieldDescriptors.build(FieldDescriptors.withProperty(MessageType.class, property.t()));
   }

   @Override
   public final void encode(Object value, Object context) {
      K0_2.v(value);
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
