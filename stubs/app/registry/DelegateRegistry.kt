// Declaration-only stand-in for a merged library registry (app.registry.DelegateRegistry.delegates) so merged library code compiles.
package app.registry

interface DelegateRegistry {
    companion object {
        @JvmStatic
        val delegates: Iterable<Any?>
            get() = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
