// Declaration-only stand-in for the Facebook SDK's ActivityLifecycleTracker state (tracking.LifecycleTracker) so merged code compiles.
package tracking

object LifecycleTracker {
    @JvmField var currentSession: SessionRecord? = null
    @JvmField var appId: String? = null
}
