// Declaration-only stand-in for Firebase encoders ObjectEncoder (serialization.ValueEncoder) so merged code compiles.
package serialization

interface ValueEncoder {
    fun encode(value: Any?, context: Any?)
}
