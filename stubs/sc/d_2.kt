// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (sc.d_2.c = computeJvmSignature) so merged code compiles.
package sc

object d_2 {
    fun c(descriptor: Nb.d_2): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
