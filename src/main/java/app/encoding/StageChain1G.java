/*
 * Singleton ValueEncoder whose static initializer builds one Zt with 0x10, sets its b to 1, and
 * passes CoreUtil.describe of MessageType and its t() to CoreUtil.finish.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import app.core.CoreUtil;
import app.serialization.EncoderContext;
import app.serialization.ValueEncoder;

public final class StageChain1G implements ValueEncoder {
  public static final StageChain1G INSTANCE = new StageChain1G();

  static {
    Zt field1 = new Zt(0x10);
    field1.b = 1;
    CoreUtil.finish(CoreUtil.describe(MessageType.class, field1.t()));
  }

  @Override
  public final void encode(Object obj, Object context) {
    com.google.android.gms.internal.measurement.K0_2.v(obj);
    // A non-null context of another type throws ClassCastException here.
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }
}
