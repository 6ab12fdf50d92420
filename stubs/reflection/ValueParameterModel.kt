// Declaration-only stand-in for kotlin-reflect's JavaValueParameter (reflection.ValueParameterModel) so merged code compiles.
package reflection

interface ValueParameterModel {
    val type: Any?
}
