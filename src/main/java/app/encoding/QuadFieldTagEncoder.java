/*
 * A stateless ValueEncoder reached through INSTANCE. Loading the class runs a static block that
 * chains four MessageType descriptors, 1 through 4, via DescriptorHelper, each builder derived
 * from the preceding description, so the steps must stay in this order.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorHelper;

public final class QuadFieldTagEncoder implements ValueEncoder {
    public static final QuadFieldTagEncoder INSTANCE = new QuadFieldTagEncoder();

    static {
        // Builds descriptors numbered 1 to 4
        final Zt tag1 = new Zt(16);
        tag1.b = 1;
        // Every later builder is made from the previous description, passing 16 as the first one
        // did.
        final Zt tag2 = DescriptorHelper.nextBuilder(DescriptorHelper.describe(MessageType.class, tag1.t()), 16);
        tag2.b = 2;
        final Zt tag3 = DescriptorHelper.nextBuilder(DescriptorHelper.describe(MessageType.class, tag2.t()), 16);
        tag3.b = 3;
        // The fourth builder rests on the description of the third, itself built on the second and
        // first.
        final Zt tag4 = DescriptorHelper.nextBuilder(DescriptorHelper.describe(MessageType.class, tag3.t()), 16);
        tag4.b = 4;
        // Only the final description, for tag 4, is passed to finish.
        DescriptorHelper.finish(DescriptorHelper.describe(MessageType.class, tag4.t()));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        com.google.android.gms.internal.measurement.K0_2.v(o);
        // Any other type of second argument fails here with ClassCastException before the throw.
        final EncoderContext context = (EncoderContext) o2;
        // This encoder always fails with a NullPointerException
        throw null;
    }
}
