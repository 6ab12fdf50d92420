// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Vb.i_2 = SpecialGenericSignatures: d = names, c = signatures) so merged code compiles.
package Vb

object i_2 {
    val d: Set<Any?> get() = throw UnsupportedOperationException("declaration-only stand-in")
    val c: Set<Any?> get() = throw UnsupportedOperationException("declaration-only stand-in")
}
