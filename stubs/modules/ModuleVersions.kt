// Declaration-only stand-in for Google Play services DynamiteModule (module version lookup) so merged code compiles.
package modules

import android.content.Context

object ModuleVersions {
    @JvmStatic
    fun remoteVersion(context: Context, moduleId: String, quiet: Boolean): Int = throw UnsupportedOperationException("declaration-only stand-in")
}
