/*
 * Reads the clock, then fills a HashTableInfo with fixed sizes over new arrays of 512 ints and 128
 * strings and wraps it in an AtomicReference; prepare returns none of it.
 */
package app.encoding;

import java.util.concurrent.atomic.AtomicReference;
import tables.HashTableInfo;

public abstract class BufferWarmup {
    public static void prepare() {
        System.currentTimeMillis();
        final int[] array = new int[512];
        final String[] array2 = new String[128];
        // Initial state of an empty table; the result is not kept
        final HashTableInfo info = new HashTableInfo();
        info.capacity = 64;
        info.count = 0;
        info.shift = 4;
        info.hashArea = array;
        info.names = array2;
        info.secondaryEnd = 448;
        // tailStart equals the length of the int array, 512.
        info.tailStart = 512;
        new AtomicReference<HashTableInfo>(info);
    }
}
