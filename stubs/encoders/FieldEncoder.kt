// Declaration-only stand-in for Firebase encoders ObjectEncoder (encoders.FieldEncoder) so merged code compiles.
package encoders

interface FieldEncoder {
    fun configure(value: Any?, context: Any?)
}
