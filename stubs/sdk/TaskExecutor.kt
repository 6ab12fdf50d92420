// Declaration-only stand-in for an ML Kit common internal (MLTaskExecutor) so merged code compiles.
package sdk

import com.google.android.gms.tasks.Task

class TaskExecutor {
    fun submit(task: Any?): Task<*> = throw UnsupportedOperationException("declaration-only stand-in")

    companion object {
        @JvmStatic
        fun getInstance(): TaskExecutor = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
