// Declaration-only stand-in for Lottie's composition loading internals (≈ LottieCompositionFactory's
// synchronous loaders), merged here as app.task.AnimationLoader. Only the members
// app.task.TaskCallable's kinds 0 and 1 name; no app job reaches them (the app's Lottie views use the
// real library), so they throw.
package app.task

import android.content.Context
import java.io.InputStream

object AnimationLoader {
    @JvmStatic
    fun loadAsset(context: Context, fileName: String?, cacheKey: String?): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun loadStream(stream: InputStream, cacheKey: String?): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")
}
