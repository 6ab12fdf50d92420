/*
 * A hand-built value of the MessageType annotation holding a field tag and its integer encoding.
 * Two values are equal only when both tag and encoding match, and the string form names the
 * annotation type.
 */
package app.encoding;

public final class ProtobufAnnotation implements MessageType {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    public final Class annotationType() {
        return MessageType.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageType)) {
            return false;
        }
        MessageType messageType = (MessageType) obj;
        if (this.tag != ((ProtobufAnnotation) messageType).tag) {
            return false;
        }
        // Encodings are compared with equals, which for enum constants means identity.
        if (this.intEncoding.equals(((ProtobufAnnotation) messageType).intEncoding)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (this.intEncoding.hashCode() ^ 0x79ad669e) + ((this.tag ^ 14552422) * 1);
    }

    public final String toString() {
        // Example: tag 3 with DEFAULT gives
        // "@com.google.firebase.encoders.proto.Protobuf(tag=3intEncoding=DEFAULT)".
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
