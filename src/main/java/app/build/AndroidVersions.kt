/*
 * Enables feature flags when the class initializes on Android R or later, and detects Android 12,
 * including preview builds.
 */
package app.build

import android.os.Build
import java.util.Locale

object AndroidVersions {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FeatureFlags.enable(30)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FeatureFlags.enable(31)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FeatureFlags.enable(33)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FeatureFlags.enable(1000000)
        }
    }

    /**
     * True on S or later, or on an SDK 30 preview build whose codename sorts at or after "S":
     * codename "S" gives true, and "REL" gives false.
     */
    fun isAtLeastAndroid12(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (Build.VERSION.SDK_INT == Build.VERSION_CODES.R &&
            "REL" != Build.VERSION.CODENAME &&
            Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "S".uppercase(
                Locale.ROOT,
            ))
    }
}
