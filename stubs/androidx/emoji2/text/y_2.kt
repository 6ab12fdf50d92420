// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings, obfuscated here (under an
// emoji2 package name) as androidx.emoji2.text.y_2: a = fetch timeout in seconds, b = minimum
// fetch interval in seconds. Not part of androidx.emoji2.
package androidx.emoji2.text

class y_2 {
    @JvmField
    var a: Long = 60L

    @JvmField
    var b: Long = 0L
}
