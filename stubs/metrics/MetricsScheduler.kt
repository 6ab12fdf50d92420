// Declaration-only stand-in for a Firebase measurement internal (the measurement worker scheduler) so merged code compiles.
package metrics

class MetricsScheduler {
    fun ensureThread() {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
