// Declaration-only stand-in for FileProvider's SimplePathStrategy root test (app.provider.RootStrategy) so merged code compiles.
package app.provider

object RootStrategy {
    @JvmStatic
    fun belongsToRoot(path: String, rootPath: String): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
