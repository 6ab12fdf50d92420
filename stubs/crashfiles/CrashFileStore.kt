// Declaration-only stand-in for a merged library internal (Crashlytics' file store) named by CallableDispatcher kind 10; no app job reaches it.
package crashfiles

import java.io.File

class CrashFileStore {
    val baseDir: Any? = null
    val reportsDir: Any? = null
    val priorityReportsDir: Any? = null
    val nativeReportsDir: Any? = null

    companion object {
        @JvmStatic
        fun safeList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
