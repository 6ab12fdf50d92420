// Declaration-only stand-in for a kotlin-reflect internal (DescriptorUtils.getContainingModule) so merged code compiles.
package resolve

object BuiltinNameResolver {
    @JvmStatic
    fun getModule(descriptor: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
