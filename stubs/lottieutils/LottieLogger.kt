// Declaration-only stand-in for Lottie's Logger (lottieutils.LottieLogger) so merged code compiles.
package lottieutils

object LottieLogger {
    @JvmStatic
    fun warning(message: String, error: Throwable?): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
