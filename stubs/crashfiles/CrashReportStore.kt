// Declaration-only stand-in for a merged library internal (Crashlytics' report store) named by CallableDispatcher kind 10; no app job reaches it.
package crashfiles

import java.io.File

class CrashReportStore {
    val reportStore: Any? = null
    val fileStore: CrashFileStore get() = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun deleteAll(files: List<File>) {
        }
    }
}
