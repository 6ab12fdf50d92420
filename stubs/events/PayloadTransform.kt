// Declaration-only stand-in for datatransport Transformer (events.PayloadTransform) so merged code compiles.
package events

interface PayloadTransform {
    fun apply(input: Any?): Any?
}
