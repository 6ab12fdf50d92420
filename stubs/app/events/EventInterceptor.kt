// Declaration-only stand-in for Firebase Analytics' event interceptor (merged name app.events.EventInterceptor) so merged library code compiles.
package app.events

import android.os.Bundle

interface EventInterceptor {
    fun interceptEvent(origin: String?, name: String?, params: Bundle?)
}
