/*
 * A shared transform that returns its input cast to a byte array; any other input throws
 * ClassCastException.
 */
package app.encoding;

import events.PayloadTransform;

public final class ByteArrayFunction implements PayloadTransform {
    public static final ByteArrayFunction INSTANCE = new ByteArrayFunction();

    @Override
    public final Object apply(Object input) {
        return (byte[]) input;
    }
}
