/*
 * Provides one shared encoder instance. Its static block builds a five-step descriptor chain for
 * MessageType, numbered 1, 2, 3, 4 and 5, with each property created with 16, then calls
 * FieldDescriptors.build on it.
 */
package app.encoding;

import app.core.FieldDescriptors;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.measurement.K0_2;
import serialization.EncoderContext;
import serialization.ValueEncoder;

public final class ChainDescriptor5C implements ValueEncoder {
   public static final ChainDescriptor5C INSTANCE = new ChainDescriptor5C();

   static {
      Zt property = new Zt(16);
      property.b = 1;
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 2;
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 3;
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 4;
      // Each nextField call consumes the chain built so far and returns the property for the next
      // number, here the fifth.
      property = FieldDescriptors.nextField(FieldDescriptors.withProperty(MessageType.class, property.t()), 16);
      property.b = 5;
      // build runs once, after the fifth number is written. If it throws, the class fails to
      // initialise and INSTANCE is never available.
      FieldDescriptors.build(FieldDescriptors.withProperty(MessageType.class, property.t()));
   }

   @Override
   public final void encode(Object value, Object context) {
      K0_2.v(value);
      EncoderContext encoderContext = (EncoderContext)context;
      throw null;
   }
}
