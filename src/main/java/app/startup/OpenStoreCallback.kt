package app.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** The forced-update alert's button: opens the app's store page and closes the app. */
class OpenStoreCallback(private val viewModel: StartupViewModel, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val context = viewModel.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        (context as? Activity)?.finishAffinity()
    }
}
