// Declaration-only stand-in for androidx core Pools.SimplePool (pools.ObjectPool) so merged code compiles.
package pools

open class ObjectPool(maxPoolSize: Int, kind: Int) {
    open fun acquire(): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    open fun release(instance: Any): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
