/*
 * Integer encoding choices carried by ProtobufAnnotation and compared in its equals.
 */
package app.encoding;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    private IntEncoding() {
    }
}
