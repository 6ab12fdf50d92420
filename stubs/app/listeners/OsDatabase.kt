// Declaration-only stand-in for a OneSignal internal (IActivityLifecycleHandler, app.listeners.OsDatabase) so merged code compiles.
package app.listeners

import android.app.Activity

interface OsDatabase {
    fun onActivityStopped(activity: Activity)
    fun onActivityAvailable(activity: Activity)
}
