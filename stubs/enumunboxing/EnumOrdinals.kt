// Declaration-only stand-in for an R8 enum-unboxing helper (enumunboxing.EnumOrdinals.values) so merged code compiles.
package enumunboxing

object EnumOrdinals {
    @JvmStatic
    fun values(kind: Int): IntArray = throw UnsupportedOperationException("declaration-only stand-in")
}
