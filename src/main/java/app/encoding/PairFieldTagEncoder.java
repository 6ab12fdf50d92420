/*
 * A stateless ValueEncoder shared as INSTANCE. Its static block runs once on class load and chains
 * two MessageType descriptors, 1 then 2, through DescriptorHelper, deriving each builder from the
 * prior description.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorHelper;

public final class PairFieldTagEncoder implements ValueEncoder {
    public static final PairFieldTagEncoder INSTANCE = new PairFieldTagEncoder();

    static {
        // Builds descriptors numbered 1 to 2
        final Zt tag1 = new Zt(16);
        tag1.b = 1;
        // Tag 2's builder is made from the description of tag 1, again with 16.
        final Zt tag2 = DescriptorHelper.nextBuilder(DescriptorHelper.describe(MessageType.class, tag1.t()), 16);
        tag2.b = 2;
        DescriptorHelper.finish(DescriptorHelper.describe(MessageType.class, tag2.t()));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        com.google.android.gms.internal.measurement.K0_2.v(o);
        // A second argument of any other type fails here with ClassCastException instead of
        // reaching the throw.
        final EncoderContext context = (EncoderContext) o2;
        // This encoder always fails with a NullPointerException
        throw null;
    }
}
