// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (remoteconfig.RemoteConfigSettings):
// the fetch timeout and the minimum fetch interval, in seconds.
package remoteconfig

class RemoteConfigSettings {
    @JvmField
    var fetchTimeoutInSeconds: Long = 60L

    @JvmField
    var minimumFetchIntervalInSeconds: Long = 0L
}
