package permissionrequests

import android.app.Activity
import androidx.core.app.ActivityCompat

/** ActivityCompat's permission request under R8's merged name. */
object ActivityPermissions {
    /** The answer arrives in the activity's onRequestPermissionsResult with this request code. */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
