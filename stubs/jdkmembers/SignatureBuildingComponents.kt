// Declaration-only stand-in for kotlin-reflect's SignatureBuildingComponents (jdkmembers.SignatureBuildingComponents) so merged code compiles.
package jdkmembers

object SignatureBuildingComponents {
    @JvmStatic
    fun classSignature(name: String): String = throw UnsupportedOperationException("declaration-only stand-in")
}
