// Declaration-only stand-in for Lottie's Utils.closeQuietly (lottieutils.Streams) so merged code compiles.
package lottieutils

import java.io.Closeable

object Streams {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
