// Declaration-only stand-in for a merged library internal (a Crashlytics task continuation) named by CallableDispatcher kind 10; no app job reaches it.
package continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class TaskContinuation(val target: Any?, val argument: Any?, val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = throw UnsupportedOperationException()
}
