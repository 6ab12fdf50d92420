/*
 * Holds one shared static descriptor, built once at class load with V0_2.STRING as both of the
 * first two arguments and an empty string as the third.
 */
package app.adformat;

import com.google.protobuf.R0_2;
import com.google.protobuf.V0_2;
import com.google.protobuf.d0_2;

public abstract class StringFieldInfos {
    public static final d0_2 descriptor;

    static {
        R0_2 stringType = V0_2.STRING;
        descriptor = new d0_2(stringType, stringType, "");
    }
}
