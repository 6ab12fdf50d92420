// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Kb.l_2.z = isFromJavaOrBuiltins) so merged code compiles.
package Kb

object l_2 {
    fun z(descriptor: Nb.d_2): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
