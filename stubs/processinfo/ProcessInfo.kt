// Declaration-only stand-in for a merged library internal (Crashlytics' process details) named by DataAccessHolder.buildProcessInfo; no app job reaches it.
package processinfo

class ProcessInfo(val processName: String, val pid: Int, val importance: Int, val defaultProcess: Boolean)
