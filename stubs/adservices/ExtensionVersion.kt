// Declaration-only stand-in for an AdServices internal (AdServicesInfo.version) so merged code compiles.
package adservices

object ExtensionVersion {
    fun version(): Int = throw UnsupportedOperationException("declaration-only stand-in")
}
