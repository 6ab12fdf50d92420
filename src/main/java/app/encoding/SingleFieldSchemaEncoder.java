/*
 * A stateless ValueEncoder shared as INSTANCE. Loading the class runs a static block that builds
 * one MessageType descriptor, numbered 1, and finishes it at once through DescriptorHelper, with
 * no chaining.
 */
package app.encoding;

import com.google.android.gms.internal.ads.Zt;
import encoding.EncoderContext;
import encoding.ValueEncoder;
import helpers.DescriptorHelper;

public final class SingleFieldSchemaEncoder implements ValueEncoder {
    public static final SingleFieldSchemaEncoder INSTANCE = new SingleFieldSchemaEncoder();

    static {
        // Builds the descriptor numbered 1
        final Zt tag1 = new Zt(16);
        tag1.b = 1;
        // With a single descriptor, finish is applied to the first description directly.
        DescriptorHelper.finish(DescriptorHelper.describe(MessageType.class, tag1.t()));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        com.google.android.gms.internal.measurement.K0_2.v(o);
        // A second argument that is not an EncoderContext throws ClassCastException here first.
        final EncoderContext context = (EncoderContext) o2;
        // This encoder always fails with a NullPointerException
        throw null;
    }
}
