package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's permission check under R8's merged name. */
object ContextPermissions {
    /** PackageManager.PERMISSION_GRANTED (0) when granted. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
