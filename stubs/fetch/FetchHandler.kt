// Stand-in for Firebase Remote Config's ConfigFetchHandler, obfuscated here as fetch.FetchHandler.
// Members the app calls: metadata, customHeaders, configCache (the fetched config), executor and
// DEFAULT_MINIMUM_FETCH_INTERVAL; fetch() is called by the fetch step fetch.FetchContinuation.
// There is no network: a fetch answers with DEFAULTS, the app's shipped remote config values.
package fetch

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.ConfigMetadata
import executors.DirectExecutor
import java.util.concurrent.Executor
import settings.ConfigCache
import settings.ConfigContainer

class FetchHandler(
    @JvmField val executor: Executor,
    @JvmField val configCache: ConfigCache,
    @JvmField val metadata: ConfigMetadata,
) {
    /** Headers sent with every fetch; the app adds its own to a copy. None are set here. */
    @JvmField
    val customHeaders: Map<String, String> = HashMap()

    /**
     * Returns the cached config when one exists and the last fetch is younger than
     * minimumFetchIntervalSeconds; otherwise "fetches" (DEFAULTS, no network: headers go nowhere),
     * stores the result as the fetched config and records the fetch time.
     */
    fun fetch(
        cachedTask: Task<ConfigContainer?>,
        minimumFetchIntervalSeconds: Long,
        headers: Map<String, String>,
    ): Task<ConfigContainer> {
        if (!cachedTask.isSuccessful) {
            return Tasks.forException(cachedTask.exception ?: IllegalStateException("config cache read failed"))
        }
        val cached = cachedTask.result
        val now = System.currentTimeMillis()
        val lastFetch = metadata.lastFetchTimeMillis
        if (cached != null && lastFetch > 0L && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(cached)
        }
        return configCache.put(ConfigContainer(DEFAULTS, now)).onSuccessTask(DirectExecutor.INSTANCE) { fetched ->
            metadata.lastFetchTimeMillis = now
            Tasks.forResult(fetched!!)
        }
    }

    companion object {
        /** 12 hours, in seconds. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL: Long = 43200L

        /**
         * The app's remote config defaults: what the stand-in's fetch returns. Keys are the
         * com.ai.enhance.models.common.SettingsForRC fields that holders.AsyncTaskHolder reads, each
         * under its field name; values are strings, as remote config serves them. Chosen so the
         * app runs as shipped: versionCode 24 = the manifest's (a higher one forces the update
         * alert), no new-app alert (empty message and URL), the limits the readers fall back to
         * (adCount 3, adLimit 3, changeBackgroundLimit 2), every feature on (newOurMachineActive).
         */
        @JvmField
        val DEFAULTS: Map<String, String> = linkedMapOf(
            "versionCode" to "24",
            "messageEN" to "",
            "canBeContinue" to "true",
            "newAppMessage" to "",
            "newAppUrl" to "",
            "myMessage2" to "false",
            "rateUsActive" to "false",
            "newOurMachineActive" to "true",
            "adCount" to "3",
            "adStartWhenStart" to "true",
            "loggingActive" to "false",
            "dailyAdTotalCount" to "0",
            "adLimit" to "3",
            "exportSubsInfoDialog" to "0",
            "changeBackgroundLimit" to "2",
            "changeBackgroundLimitlessActive" to "false",
        )
    }
}
