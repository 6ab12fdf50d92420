// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (remoteconfig.RemoteConfigSettings):
// a = fetch timeout in seconds, b = minimum fetch interval in seconds.
package remoteconfig

class RemoteConfigSettings {
    @JvmField
    var a: Long = 60L

    @JvmField
    var b: Long = 0L
}
