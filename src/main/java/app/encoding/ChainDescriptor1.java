/*
 * Exposes one shared encoder instance. Its static initializer builds a single descriptor for
 * MessageType from a property object created with 16 and numbered 1, passed through
 * FieldDescriptors.withProperty and then build.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class ChainDescriptor1 implements ValueEncoder {
   public static final ChainDescriptor1 INSTANCE = new ChainDescriptor1();

   static {
      Zt property = new Zt(16);
      property.b = 1;
      FieldDescriptors.build(FieldDescriptors.withProperty(MessageType.class, property.t()));
   }

   @Override
   public final void encode(Object value, Object context) {
      K0_2.v(value);
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
