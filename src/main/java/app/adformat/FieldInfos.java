/*
 * Holds one shared static descriptor, built once at class load from V0_2.STRING, V0_2.UINT32 and
 * 0.
 */
package app.adformat;

import com.google.protobuf.V0_2;
import com.google.protobuf.d0_2;

public abstract class FieldInfos {
    public static final d0_2 descriptor;

    static {
        descriptor = new d0_2(V0_2.STRING, V0_2.UINT32, 0);
    }
}
