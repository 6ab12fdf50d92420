// Declaration-only stand-in for Firebase Analytics' event recorder internal (merged name app.events.EventRecorder) so merged library code compiles.
package app.events

import android.os.Bundle

interface EventRecorder {
    fun clock()
    fun logEvent(origin: String, name: String?, params: Bundle?, a: Boolean, b: Boolean, timestamp: Long)
}
