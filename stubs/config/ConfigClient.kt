// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, obfuscated here as config.ConfigClient.
// Members the app calls: executor, fetchHandler, metadata (preload and TaskCallable kind 4),
// activate() (through remoteconfig.ActivateContinuation) and the typed getters of the active values
// (holders.AsyncTaskHolder). A key with no active value reads as "", 0 or false.
package config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import executors.DirectExecutor
import fetch.FetchHandler
import java.util.concurrent.Executor
import settings.ConfigCache
import settings.ConfigContainer

class ConfigClient(
    @JvmField val executor: Executor,
    @JvmField val fetchHandler: FetchHandler,
    private val activatedCache: ConfigCache,
    @JvmField val metadata: ConfigMetadata,
) {

    /**
     * Makes the last fetched config the active one. The task's result is true when the active
     * values changed, false when nothing was fetched or the fetched config is already active.
     */
    fun activate(): Task<Boolean> {
        val fetchedTask = fetchHandler.configCache.get()
        val activeTask = activatedCache.get()
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(executor) {
            if (!fetchedTask.isSuccessful) {
                return@continueWithTask Tasks.forException<Boolean>(fetchedTask.exception!!)
            }
            val fetched: ConfigContainer = fetchedTask.result ?: return@continueWithTask Tasks.forResult(false)
            val active = if (activeTask.isSuccessful) activeTask.result else null
            if (active != null && active.fetchTime == fetched.fetchTime) {
                Tasks.forResult(false)
            } else {
                activatedCache.put(fetched).onSuccessTask(DirectExecutor.INSTANCE) { Tasks.forResult(true) }
            }
        }
    }

    fun getString(key: String): String = activatedCache.peek()?.configs?.get(key) ?: ""

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).trim().equals("true", ignoreCase = true)
}
