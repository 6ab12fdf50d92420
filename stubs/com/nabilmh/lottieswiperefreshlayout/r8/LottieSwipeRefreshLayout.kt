// Declaration-only stand-in for LottieSwipeRefreshLayout as R8 renamed its members (g = the Lottie animation view getter); the app's working stand-in keeps the real name and package so merged code compiles.
package com.nabilmh.lottieswiperefreshlayout.r8

class LottieSwipeRefreshLayout private constructor() {
    interface ProgressView {
        fun setProgress(progress: Float)
    }

    companion object {
        @JvmStatic
        fun g(layout: LottieSwipeRefreshLayout): ProgressView = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
