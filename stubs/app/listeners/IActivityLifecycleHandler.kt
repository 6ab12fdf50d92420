// Declaration-only stand-in for a OneSignal internal (IActivityLifecycleHandler) so merged code compiles.
package app.listeners

import android.app.Activity

interface IActivityLifecycleHandler {
    fun onActivityStopped(activity: Activity)
    fun onActivityAvailable(activity: Activity)
}
