// Declaration-only stand-in for the owner of a merged library's suspend function (app.suspend.CreatingAndExportFragmentInitializer.execute) so merged code compiles.
package app.suspend

class CreatingAndExportFragmentInitializer {
    fun execute(continuation: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
