// Declaration-only stand-in for Firebase encoders ProtobufDataEncoderContext (encoding.ArrayConverter) so merged code compiles.
package encoding

import java.io.OutputStream

class ArrayConverter(output: OutputStream, encoders: Map<*, *>, valueEncoders: Map<*, *>, fallback: ValueEncoder?)
