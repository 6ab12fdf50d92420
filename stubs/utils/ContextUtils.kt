// Declaration-only stand-in for kotlin-reflect's LazyJavaResolverContext helpers (utils.ContextUtils) so merged code compiles.
package utils

object ContextUtils {
    @JvmStatic
    fun withAnnotations(context: Any?, annotations: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
