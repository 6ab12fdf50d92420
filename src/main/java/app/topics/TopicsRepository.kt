/*
 * Wraps a TopicsFetcher and exposes topic requests as futures. A factory picks the fetcher from
 * the AdServices extension version and returns null when no fetcher fits. fetchTopics runs the
 * fetcher's handle call on the Main dispatcher and converts the resulting Deferred into a future.
 */
package app.topics

import adservices.ExtensionVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import app.encoding.ResultHandler
import futures.toFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsManagerExt4
import topics.RecordingTopicsManager
import topics.TopicsFetcher
import topics.TopicsRequest

class TopicsRepository(mTopicsManager: TopicsFetcher) {
    /**
     * The fetcher is held only as a ResultHandler, so fetchTopics can reach it only through
     * handle.
     */
    private val service: ResultHandler = mTopicsManager

    /**
     * Each call creates a new scope, and nothing in this class cancels it.
     */
    fun fetchTopics(request: TopicsRequest) = CoroutineScope(Dispatchers.Main).async {
        service.handle(request)
    }.toFuture()

    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsRepository? {
            // ExtensionVersion.version() is called only on R or newer; older devices count as
            // version 0, so both branches fail and the result is null.
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ExtensionVersion.version()
            } else {
                0
            }

            // Pick the implementation matching the available AdServices extension version.
            val service: TopicsFetcher? = when {
                // For example, version 5 or 7 selects RecordingTopicsManager.
                version >= 5 -> RecordingTopicsManager(context.getSystemService(TopicsManager::class.java))

                // Only exactly version 4 uses TopicsManagerExt4; versions 1 to 3 fall through to null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ExtensionVersion.version() == 4 -> TopicsManagerExt4(
                    context.getSystemService(
                        TopicsManager::class.java,
                    ),
                )

                else -> null
            }

            // With no matching fetcher, for example version 2, the factory returns null instead of
            // a repository.
            return service?.let(::TopicsRepository)
        }
    }
}
