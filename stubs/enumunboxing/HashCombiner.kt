// Declaration-only stand-in for an R8 enum-unboxing helper (enumunboxing.HashCombiner.ordinal, also called toOrdinal) so merged library code compiles.
package enumunboxing

object HashCombiner {
    @JvmStatic
    fun ordinal(value: Int): Int = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun toOrdinal(value: Int): Int = throw UnsupportedOperationException("declaration-only stand-in")
}
