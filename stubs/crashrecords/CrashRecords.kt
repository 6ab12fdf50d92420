// Declaration-only stand-in for a merged library internal (Crashlytics' pending reports) named by CallableDispatcher kind 10; no app job reaches it.
package crashrecords

class CrashRecords {
    val controller: Any? = null
    val pendingTask: Any? = null
}
