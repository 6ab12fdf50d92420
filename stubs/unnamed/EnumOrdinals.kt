// Declaration-only stand-in for an R8 enum-unboxing helper (unnamed.EnumOrdinals.values) so merged code compiles.
package unnamed

object EnumOrdinals {
    @JvmStatic
    fun values(kind: Int): IntArray = throw UnsupportedOperationException("declaration-only stand-in")
}
