// Declaration-only stand-in for kotlin-reflect's JVM signature helper (utils.SignatureUtils) so merged code compiles.
package utils

object SignatureUtils {
    @JvmStatic
    fun signature(function: Any?): String = throw UnsupportedOperationException("declaration-only stand-in")
}
