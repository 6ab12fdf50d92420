package startup

import remoteconfig.ConfigSettingsScope

/** The app's remote config settings: fetch at most once an hour. */
class FetchSettingsInit private constructor() : (ConfigSettingsScope) -> Unit {

    override fun invoke(scope: ConfigSettingsScope) {
        scope.minimumFetchInterval = 3600L
    }

    companion object {
        @JvmField
        val INSTANCE = FetchSettingsInit()
    }
}
