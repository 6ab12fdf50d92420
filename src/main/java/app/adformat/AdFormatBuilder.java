/*
 * Builder whose constructor only hands the given message to its parent.
 */
package app.adformat;

public final class AdFormatBuilder extends com.google.protobuf.E_2 {
    public AdFormatBuilder(com.google.protobuf.G g) {
        super(g);
    }
}
