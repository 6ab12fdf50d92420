// Declaration-only stand-in for an ML Kit firelog logger internal (its settings loader, app.encoding.TelemetryConfig) so merged code compiles.
package app.encoding

object TelemetryConfig {
    @JvmStatic
    fun load() {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
