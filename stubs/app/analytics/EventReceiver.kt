// Declaration-only stand-in for Firebase Crashlytics' analytics event receiver (merged name app.analytics.EventReceiver) so merged library code compiles.
package app.analytics

import android.os.Bundle

interface EventReceiver {
    fun onEvent(params: Bundle, name: String?)
}
