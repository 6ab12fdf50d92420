// Declaration-only stand-in for a merged library internal (Crashlytics' report file filter) named by CallableDispatcher kind 10; no app job reaches it.
package filefilters

import java.io.File
import java.io.FilenameFilter

class CrashListFilter : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean = false
}
