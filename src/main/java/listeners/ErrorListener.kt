package listeners

import app.startup.StartupViewModel
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failure listener chosen by kind. Kind 5 (InitialActivity's remote config preload): the fetch
 * or activation failed, so the view model goes on without remote settings.
 */
class ErrorListener(private val target: Any?, private val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (kind) {
            5 -> (target as StartupViewModel).applyRemoteSettings(null)
            else -> throw IllegalStateException("ErrorListener kind $kind is not used by this app")
        }
    }
}
