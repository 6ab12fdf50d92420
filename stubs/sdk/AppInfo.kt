// Declaration-only stand-in for an ML Kit common internal (the app version lookup) so merged code compiles.
package sdk

import android.content.Context

object AppInfo {
    @JvmStatic
    fun versionOf(context: Context): String = throw UnsupportedOperationException("declaration-only stand-in")
}
