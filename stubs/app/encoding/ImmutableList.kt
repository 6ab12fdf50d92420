// Declaration-only stand-in for shaded Guava ImmutableList (app.encoding.ImmutableList) so merged code compiles.
package app.encoding

abstract class ImmutableList {
    abstract fun get(index: Int): Any?

    abstract fun size(): Int

    fun copyInto(target: Array<Any?>): Int = throw UnsupportedOperationException("declaration-only stand-in")

    fun listIterator(index: Int): ListIterator<Any?> = throw UnsupportedOperationException("declaration-only stand-in")
}
