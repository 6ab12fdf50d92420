// Stand-in for the step of Firebase Remote Config's fetch that drops the fetch result (the caller
// only needs to know the fetch succeeded), obfuscated here as fetchtasks.FetchResultContinuation.
package fetchtasks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import settings.ConfigContainer

class FetchResultContinuation : SuccessContinuation<ConfigContainer, Void?> {

    override fun then(fetched: ConfigContainer?): Task<Void?> = Tasks.forResult(null)
}
