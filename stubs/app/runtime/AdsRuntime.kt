// Declaration-only stand-in for Google Mobile Ads' runtime services (app.runtime.AdsRuntime) so merged code compiles.
package app.runtime

import android.content.Context

class AdsRuntime private constructor() {
    val exceptionReporter: ExceptionReporter
        get() = throw UnsupportedOperationException("declaration-only stand-in")
    val deviceInfo: DeviceInfo
        get() = throw UnsupportedOperationException("declaration-only stand-in")

    interface ExceptionReporter {
        fun logException(source: String, error: Throwable)

        fun reportException(source: String, error: Throwable)
    }

    interface DeviceInfo {
        fun computeValue(context: Context?, version: Any?): String?
    }

    companion object {
        /**
         * Reading instance, or either service getter, throws UnsupportedOperationException here,
         * whereas the Google Mobile Ads runtime hands back working service objects.
         */
        @JvmStatic
        val instance: AdsRuntime
            get() = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
