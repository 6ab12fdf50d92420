package app.listeners

import android.app.Activity

/**
 * Both callbacks are empty, so subclasses override only the events they need.
 */
open class ActivityEventAdapter : ActivityLifecycleHandler {
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityAvailable(activity: Activity) {}
}
