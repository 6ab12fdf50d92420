// Stand-in for Firebase Remote Config's metadata store (ConfigMetadataClient), reached by the app only
// as ConfigClient.metadata / FetchHandler.metadata (its own name is not in the app). The app writes
// "fetch_timeout_in_seconds" and "minimum_fetch_interval_in_seconds" into preferences under lock;
// the stand-in keeps the last successful fetch time there.
package config

import android.content.SharedPreferences

class ConfigMetadata(@JvmField val preferences: SharedPreferences) {

    @JvmField
    val lock = Any()

    /** Time of the last fetch that stored a config, in ms since the epoch; 0 when none. */
    var lastFetchTimeMillis: Long
        get() = synchronized(lock) { preferences.getLong(LAST_FETCH_TIME, 0L) }
        set(value) = synchronized(lock) { preferences.edit().putLong(LAST_FETCH_TIME, value).commit(); Unit }

    private companion object {
        const val LAST_FETCH_TIME = "last_fetch_time_in_millis"
    }
}
