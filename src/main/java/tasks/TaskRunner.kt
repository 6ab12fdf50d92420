package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Runs a job off the main thread and hands its result to the callback on the main thread (what
 * AsyncTask did). A job that throws hands the callback false.
 */
class TaskRunner(private val job: Callable<*>, private val callback: (Any?) -> Any?) {

    fun execute() {
        EXECUTOR.execute {
            val result = try {
                job.call()
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
