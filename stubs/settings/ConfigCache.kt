// Stand-in for Firebase Remote Config's config cache (ConfigCacheClient), obfuscated here as
// settings.ConfigCache: one config (fetched or activated) kept in memory and in a settings.ConfigFile
// (fileStore, which TaskCallable's last branch writes to). get() is what the app's preload calls.
package settings

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class ConfigCache(private val executor: Executor, @JvmField val fileStore: ConfigFile) {

    private var loaded = false
    private var container: ConfigContainer? = null

    /** The stored config, null when none has been stored; read from the file on first use. */
    fun get(): Task<ConfigContainer?> = synchronized(this) {
        if (loaded) Tasks.forResult(container) else Tasks.call(executor, Callable { peek() })
    }

    /** The stored config, read now on the calling thread. */
    fun peek(): ConfigContainer? = synchronized(this) {
        if (!loaded) {
            container = fileStore.read()?.let { ConfigContainer.parse(it) }
            loaded = true
        }
        container
    }

    /** Stores the config in the file, then in memory. */
    fun put(config: ConfigContainer): Task<ConfigContainer> = Tasks.call(executor, Callable {
        fileStore.write(config.content.toString())
        synchronized(this) {
            container = config
            loaded = true
        }
        config
    })
}
