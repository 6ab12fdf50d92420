// Declaration-only stand-in for Firebase components Lazy (providers.LazyProvider) so merged code compiles.
package providers

class LazyProvider(supplier: Any?) {
    fun get(): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
