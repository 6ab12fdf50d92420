// Declaration-only stand-in for Firebase Sessions' transport Transformer (app.functions.ValueTransformer) so merged code compiles.
package app.functions

interface ValueTransformer {
    fun apply(value: Any?): Any?
}
