// Declaration-only stand-in for a merged library internal named app.factories.DelegateFactory (nameOf = an unboxed enum's name) so merged library code compiles.
package app.factories

interface DelegateFactory {
    companion object {
        @JvmStatic
        fun nameOf(value: Int): String = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
