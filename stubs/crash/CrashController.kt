// Declaration-only stand-in for a merged library internal (Crashlytics' controller) named by CallableDispatcher kinds 10 and 11; no app job reaches it.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import crashfiles.CrashFileStore
import crashfiles.CrashReportStore
import filefilters.CrashListFilter

class CrashController {
    val files: CrashFileStore get() = throw UnsupportedOperationException()
    val reportingCoordinator: CrashReportStore get() = throw UnsupportedOperationException()
    val unsentReportsHandled: TaskCompletionSource<Any?> get() = throw UnsupportedOperationException()
    val collectionArbiter: DataCollectionArbiter get() = throw UnsupportedOperationException()
    val worker: CrashTaskRunner get() = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        val reportFileFilter: CrashListFilter = CrashListFilter()

        @JvmStatic
        fun writeSession(controller: CrashController, sessionId: String, force: Boolean) {
        }
    }
}
