// Declaration-only stand-in for a merged library internal (Crashlytics' data-collection arbiter) named by CallableDispatcher kind 10; no app job reaches it.
package crash

class DataCollectionArbiter {
    val dataCollectionTask: Any? = null
}
