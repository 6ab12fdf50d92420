// Declaration-only stand-in for datatransport CCTDestination (destinations.BackendDestination) so merged code compiles.
package destinations

object BackendDestination {
    @JvmField
    val SUPPORTED_FORMATS: Set<Any?>? = null
}
