// Declaration-only stand-in for Google Mobile Ads' logger (app.logging.AdLog) so merged code compiles.
package app.logging

object AdLog {
    @JvmStatic
    fun log(message: String): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun logError(message: String): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun logException(message: String, error: Throwable): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
