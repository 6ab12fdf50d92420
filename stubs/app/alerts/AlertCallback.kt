// Declaration-only stand-in for a merged library internal named app.alerts.AlertCallback (holds an unboxed-enum protocol) so merged library code compiles.
package app.alerts

interface AlertCallback {
    val protocol: Int
}
