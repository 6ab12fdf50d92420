package startup

import com.google.android.gms.tasks.OnSuccessListener

/** Runs the given task when the task it listens to succeeds; the result itself is not used. */
class SuccessListener(private val onSuccess: Runnable) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        onSuccess.run()
    }
}
