/*
 * Reverses zigzag encoding: 3 decodes to -2, and 4 to 2.
 */
package app.encoding;

public abstract class ZigZagCodec {
    public static int decodeZigZagInt(final int n) {
        return n >>> 1 ^ -(n & 0x1);
    }

    public static long decodeZigZagLong(final long n) {
        return n >>> 1 ^ -(0x1L & n);
    }
}
