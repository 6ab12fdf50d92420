// Declaration-only stand-in for a OneSignal internal (IActivityLifecycleHandler, app.listeners.ActivityLifecycleHandler) so merged code compiles.
package app.listeners

import android.app.Activity

interface ActivityLifecycleHandler {
    fun onActivityStopped(activity: Activity)
    fun onActivityAvailable(activity: Activity)
}
