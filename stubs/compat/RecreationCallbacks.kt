// Declaration-only stand-in for core's ActivityRecreator.LifecycleCheckCallbacks (compat.RecreationCallbacks) so merged code compiles.
package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Each callback throws here and the activity is ignored, unlike androidx's ActivityRecreator
 * callbacks, which track lifecycle.
 */
class RecreationCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = unsupported()
    override fun onActivityStarted(activity: Activity) = unsupported()
    override fun onActivityResumed(activity: Activity) = unsupported()
    override fun onActivityPaused(activity: Activity) = unsupported()
    override fun onActivityStopped(activity: Activity) = unsupported()
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = unsupported()
    override fun onActivityDestroyed(activity: Activity) = unsupported()

    private fun unsupported(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
