// Declaration-only stand-in for Lottie's LottieTask (lottie.LottieLoadTask) so merged code compiles.
package lottie

interface LottieLoadTask {
    val result: Result?
    val successListeners: Collection<Listener>
    val failureListeners: Collection<Listener>

    interface Result {
        val value: Any?
        val exception: Throwable?
    }

    interface Listener {
        fun onResult(value: Any?)
    }
}
