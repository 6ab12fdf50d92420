// Declaration-only stand-in for a Jackson core internal (an R8-unboxed Feature enum lookup, factory.DelegateFactory) so merged code compiles.
package factory

object DelegateFactory {
    @JvmStatic
    fun resolve(ordinal: Int): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
