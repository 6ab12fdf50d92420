// Declaration-only stand-in for Firebase encoders ObjectEncoder (app.serialization.ValueEncoder) so merged code compiles.
package app.serialization

interface ValueEncoder {
    fun encode(value: Any?, context: Any?)
}
