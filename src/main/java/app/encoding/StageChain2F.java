/*
 * Singleton ValueEncoder whose static initializer builds Zt objects numbered 1 and 2 through b,
 * with the second chained from the first, and ends in CoreUtil.finish.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import app.core.CoreUtil;
import app.serialization.EncoderContext;
import app.serialization.ValueEncoder;

public final class StageChain2F implements ValueEncoder {
  public static final StageChain2F INSTANCE = new StageChain2F();

  static {
    Zt field1 = new Zt(0x10);
    field1.b = 1;
    // Derived from CoreUtil.describe on MessageType with field1.t(), then chained with 0x10.
    Zt field2 = CoreUtil.chain(CoreUtil.describe(MessageType.class, field1.t()), 0x10);
    field2.b = 2;
    CoreUtil.finish(CoreUtil.describe(MessageType.class, field2.t()));
  }

  @Override
  public final void encode(Object obj, Object context) {
    com.google.android.gms.internal.measurement.K0_2.v(obj);
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }
}
