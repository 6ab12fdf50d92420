// Declaration-only stand-in for Firebase encoders ProtobufDataEncoderContext (encoding.ProtobufDataEncoderContext) so merged code compiles.
package encoding

import java.io.OutputStream

class ProtobufDataEncoderContext(output: OutputStream, encoders: Map<*, *>, valueEncoders: Map<*, *>, fallback: ValueEncoder?)
