// Declaration-only stand-in for shaded Guava ImmutableMap (shared.FixedMap) so merged code compiles.
package shared

import app.encoding.MapEntrySet
import app.encoding.ImmutableList
import app.encoding.ImmutableSet

abstract class FixedMap(size: Int) {
    abstract fun createValues(): ImmutableList

    abstract fun get(key: Any?): Any?

    abstract fun createEntrySet(): MapEntrySet

    abstract fun createKeySet(): ImmutableSet

    abstract fun size(): Int

    fun containsKey(key: Any?): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
