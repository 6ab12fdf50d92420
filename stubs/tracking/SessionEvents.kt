// Declaration-only stand-in for the Facebook SDK's SessionLogger (tracking.SessionEvents) so merged code compiles.
package tracking

import android.content.Context

object SessionEvents {
    @JvmStatic
    fun logActivation(activityName: String, appId: String?, context: Context): Unit =
        throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun logDeactivation(activityName: String, session: SessionRecord?, appId: String?): Unit =
        throw UnsupportedOperationException("declaration-only stand-in")
}
