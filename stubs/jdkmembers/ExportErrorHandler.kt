// Declaration-only stand-in for kotlin-reflect's SignatureBuildingComponents (jdkmembers.ExportErrorHandler) so merged code compiles.
package jdkmembers

object ExportErrorHandler {
    @JvmStatic
    fun classSignature(name: String): String = throw UnsupportedOperationException("declaration-only stand-in")
}
