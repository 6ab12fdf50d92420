// Declaration-only stand-in for Firebase encoders ObjectEncoder (encoding.ValueEncoder) so merged code compiles.
package encoding

import java.io.IOException

interface ValueEncoder {
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any?)
}
