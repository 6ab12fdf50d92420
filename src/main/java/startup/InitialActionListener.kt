package startup

import app.ui.base.WebBottomSheetView
import com.ai.enhance.R
import com.ai.enhance.views.initial.InitialActivity

/** Kind 0 closes the app from the security alert; kinds 1 to 3 open the terms, privacy and subscription pages. */
class InitialActionListener(private val activity: InitialActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val url = when (kind) {
            0 -> {
                activity.finishAffinity()
                return
            }
            1 -> R.string.terms_url
            2 -> R.string.privacy_url
            else -> R.string.subscription_terms_url
        }
        WebBottomSheetView(activity).loadUrl(activity.getString(url))
    }
}
