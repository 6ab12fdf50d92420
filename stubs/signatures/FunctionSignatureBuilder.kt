// Declaration-only stand-in for kotlin-reflect's PredefinedFunctionEnhancementInfo builder (signatures.FunctionSignatureBuilder) so merged code compiles.
package signatures

interface FunctionSignatureBuilder {
    fun parameter(type: String, vararg qualifiers: Any?)
}
