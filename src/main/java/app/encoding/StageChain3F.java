/*
 * Singleton ValueEncoder whose static initializer builds Zt objects numbered 1 to 3 through b,
 * with each after the first chained from the one before, and ends in CoreUtil.finish.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import app.core.CoreUtil;
import app.serialization.EncoderContext;
import app.serialization.ValueEncoder;

public final class StageChain3F implements ValueEncoder {
  public static final StageChain3F INSTANCE = new StageChain3F();

  static {
    Zt field1 = new Zt(0x10);
    field1.b = 1;
    // Each later object comes from CoreUtil.describe on MessageType with the previous object's
    // t(), chained with 0x10.
    Zt field2 = CoreUtil.chain(CoreUtil.describe(MessageType.class, field1.t()), 0x10);
    field2.b = 2;
    Zt field3 = CoreUtil.chain(CoreUtil.describe(MessageType.class, field2.t()), 0x10);
    field3.b = 3;
    CoreUtil.finish(CoreUtil.describe(MessageType.class, field3.t()));
  }

  @Override
  public final void encode(Object obj, Object context) {
    com.google.android.gms.internal.measurement.K0_2.v(obj);
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }
}
