// Declaration-only stand-in for a merged library internal (Crashlytics' background worker) named by CallableDispatcher; no app job reaches it.
package crash

import actions.TaskAction
import com.google.android.gms.tasks.Task

class CrashTaskRunner {
    val executor: Any? = null

    companion object {
        @JvmStatic
        fun run(runner: CrashTaskRunner, action: TaskAction): Task<*> = throw UnsupportedOperationException()
    }
}
