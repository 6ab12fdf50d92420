// Declaration-only stand-in for ML Kit LoggingOptions (app.encoding.TransportOptions) so merged code compiles.
package app.encoding

class TransportOptions {
    @JvmField
    var format: Int = 0

    @JvmField
    var enabled: Boolean = false
}
