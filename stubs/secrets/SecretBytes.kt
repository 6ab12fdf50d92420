// Declaration-only stand-in for Tink's SecretBytes (secrets.SecretBytes) so merged code compiles.
package secrets

object SecretBytes {
    @JvmStatic
    fun copyOf(value: ByteArray): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
