// Declaration-only stand-in for LottieAnimationView's private cacheComposition flag, which the
// merged app.task.TaskCallable (kind 0) reads as `m`; the real class has no public getter. An
// extension in package app.task, so TaskCallable resolves it without an import. No app job reaches it.
package app.task

import com.airbnb.lottie.LottieAnimationView

internal val LottieAnimationView.m: Boolean
    get() = throw UnsupportedOperationException("declaration-only stand-in")
