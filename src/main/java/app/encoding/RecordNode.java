/*
 * Serializes a ReportPayload to bytes using two encoder maps and a fallback encoder held in the
 * untyped fields, and can print a chain of linked nodes as text. The shown constructor always sets
 * kind to 0, so toString on such a node takes the default branch; the linked-entry form applies
 * only to nodes whose kind is 2.
 */
package app.encoding;

import encoding.ProtobufDataEncoderContext;
import encoding.EncodeException;
import encoding.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RecordNode {
    public final Object label;
    public final Object payload;
    public final Object next;
    public final int kind;

    /**
     * label holds the key encoder map, payload the payload encoder map and next the error handler;
     * kind is fixed at 0.
     */
    public RecordNode(HashMap keyEncoders, HashMap payloadEncoders, ExportErrorHandler errorHandler) {
        this.kind = 0;
        this.label = keyEncoders;
        this.payload = payloadEncoders;
        this.next = errorHandler;
    }

    public final byte[] encode(ReportPayload data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            final Map map = (Map) label;
            final Map map2 = (Map) payload;
            // next is cast to ValueEncoder here, so the handler given to the constructor must also
            // implement ValueEncoder or this cast throws ClassCastException.
            final ProtobufDataEncoderContext converter = new ProtobufDataEncoderContext(byteArrayOutputStream, map, map2, (ValueEncoder) next);
            // The lookup uses the exact key ReportPayload.class in the label map.
            ValueEncoder encoder = (ValueEncoder) map.get(ReportPayload.class);
            if (encoder == null) {
                throw new EncodeException("No encoder for " + String.valueOf(ReportPayload.class));
            }
            encoder.encode(data, converter);
        } catch (IOException unused) {
        }
        // After an IOException, the bytes written before it are still returned.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Prints as label{name=value, ...} over the linked entries
                final StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.label);
                sb.append('{');
                // payload holds a head node that is not printed; its next starts the chain.
                RecordNode recordNode = (RecordNode) ((RecordNode) this.payload).next;
                // The separator is empty before the first entry and ", " after it.
                String str = "";
                while (recordNode != null) {
                    final Object payload = recordNode.payload;
                    sb.append(str);
                    final String str2 = (String) recordNode.label;
                    // An entry with a null label prints its value alone, without "=".
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    if (payload == null || !payload.getClass().isArray()) {
                        sb.append(payload);
                    } else {
                        // Wrapping in Object[] lets deepToString format primitive arrays: int[]{1,
                        // 2} gives "[[1, 2]]", and dropping the first and last characters leaves
                        // "[1, 2]".
                        final String deepToString = Arrays.deepToString(new Object[]{payload});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    recordNode = (RecordNode) recordNode.next;
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                // Nodes from the shown constructor have kind 0 and print through Object.toString.
                return super.toString();
        }
    }
}
