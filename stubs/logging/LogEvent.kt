// Declaration-only stand-in for an ML Kit firelog event (logging.LogEvent) so merged code compiles.
package logging

class LogEvent {
    @JvmField
    var kind: Int = 0

    @JvmField
    var priority: Int = 0

    fun encode(format: Int): ByteArray = throw UnsupportedOperationException("declaration-only stand-in")
}
