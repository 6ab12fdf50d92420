// Stand-in for the fetch step of Firebase Remote Config's fetch (a Continuation over the cached
// config task), fetch.FetchContinuation. It runs FetchHandler.fetch with the interval and headers it
// was given.
package fetch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import settings.ConfigContainer

class FetchContinuation(
    private val fetchHandler: FetchHandler,
    private val minimumFetchIntervalSeconds: Long,
    private val headers: Map<String, String>,
) : Continuation<ConfigContainer?, Task<ConfigContainer>> {

    override fun then(cachedTask: Task<ConfigContainer?>): Task<ConfigContainer> =
        fetchHandler.fetch(cachedTask, minimumFetchIntervalSeconds, headers)
}
