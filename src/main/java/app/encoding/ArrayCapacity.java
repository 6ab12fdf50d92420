/*
 * Computes a grown array capacity of about 1.5 times the old one, but never less than the
 * requested minimum.
 */
package app.encoding;

public abstract class ArrayCapacity {
    public static int growCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                // Example: old 4 and min 20 give 7, which is too small, so highestOneBit(19)=16 is
                // doubled to 32.
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }
}
