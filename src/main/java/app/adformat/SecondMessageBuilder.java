/*
 * Builder type that passes the given default instance straight to its E_2 superclass constructor
 * and adds nothing else.
 */
package app.adformat;

import com.google.protobuf.E_2;
import com.google.protobuf.G;

public final class SecondMessageBuilder extends E_2 {
    public SecondMessageBuilder(G defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
