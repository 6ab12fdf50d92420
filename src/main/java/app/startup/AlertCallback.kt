package app.startup

import android.content.Intent
import android.net.Uri
import com.ai.enhance.models.common.SettingsForRC

/** The new-app alert's buttons: kind 0 opens the new app's address, kind 1 goes on with the settings. */
class AlertCallback(private val viewModel: StartupViewModel, private val rc: SettingsForRC, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rc.newAppUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            viewModel.context?.startActivity(intent)
        } else {
            viewModel.applyRemoteSettings(rc)
        }
    }
}
