// Stand-in for Firebase Remote Config's RemoteConfigComponent (remoteconfig.RemoteConfigComponent).
// getDefault() builds the one config.ConfigClient of the app: its background executor, metadata
// preferences, the fetched and the activated config files, and the fetch handler.
package remoteconfig

import android.content.Context
import config.ConfigClient
import config.ConfigMetadata
import fetch.FetchHandler
import java.util.concurrent.Executors
import settings.ConfigCache
import settings.ConfigFile

class RemoteConfigComponent(private val context: Context) {

    private var default: ConfigClient? = null

    @Synchronized
    fun getDefault(): ConfigClient = default ?: create().also { default = it }

    private fun create(): ConfigClient {
        // One daemon thread for all config work, so it never keeps the process alive.
        val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "remote-config").apply { isDaemon = true }
        }
        val metadata = ConfigMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE))
        val fetched = ConfigCache(executor, ConfigFile(context, "remote_config_fetched.json"))
        val activated = ConfigCache(executor, ConfigFile(context, "remote_config_activated.json"))
        val fetchHandler = FetchHandler(executor, fetched, metadata)
        return ConfigClient(executor, fetchHandler, activated, metadata)
    }
}
