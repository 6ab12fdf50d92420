// Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder),
// obfuscated here as remoteconfig.ConfigSettingsScope.
// Only the member the app sets: minimumFetchInterval, in seconds.
package remoteconfig

class ConfigSettingsScope {
    var minimumFetchInterval: Long = 0L
}
