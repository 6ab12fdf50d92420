/*
 * Builder type that passes the given default instance straight to its E_2 superclass constructor
 * and adds nothing else.
 */
package app.adformat;

import com.google.protobuf.E_2;
import com.google.protobuf.G;

public final class ThirdMessageBuilder extends E_2 {
    public ThirdMessageBuilder(G defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
