// Declaration-only stand-in for shaded Guava ImmutableSet (app.encoding.ImmutableSet) so merged code compiles.
package app.encoding

abstract class ImmutableSet {
    abstract fun copyInto(target: Array<Any?>): Int

    abstract fun contains(obj: Any?): Boolean

    abstract fun iterator(): Iterator<Any?>

    abstract fun size(): Int
}
