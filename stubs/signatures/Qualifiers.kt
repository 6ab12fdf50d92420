// Declaration-only stand-in for kotlin-reflect's predefined JavaTypeQualifiers (signatures.Qualifiers) so merged code compiles.
package signatures

object Qualifiers {
    @JvmField
    val STANDARD: Any? = null
}
