// Declaration-only stand-in for shaded Guava ImmutableMap (shared.FixedMap) so merged code compiles.
package shared

import app.encoding.IapViewModel
import app.encoding.SelectionListener
import app.encoding.TrialEligibilityCallback

abstract class FixedMap(size: Int) {
    abstract fun createValues(): SelectionListener

    abstract fun get(key: Any?): Any?

    abstract fun createEntrySet(): IapViewModel

    abstract fun createKeySet(): TrialEligibilityCallback

    abstract fun size(): Int

    fun containsKey(key: Any?): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
