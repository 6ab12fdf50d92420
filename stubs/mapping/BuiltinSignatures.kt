// Declaration-only stand-in for kotlin-reflect's SpecialGenericSignatures map (mapping.BuiltinSignatures) so merged code compiles.
package mapping

object BuiltinSignatures {
    @JvmField
    val signatureMap: Map<Any?, Any?> = emptyMap()
}
