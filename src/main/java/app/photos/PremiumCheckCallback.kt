/*
 * Handles the preview sheet's buttons for a PhotosFragment by posting a ProcessRequestEvent on the
 * event bus. A user who is not premium and taps preview gets the subscription sheet instead.
 */
package app.photos

import android.net.Uri
import app.preview.PreviewClickListener
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import app.navigation.ScreenFactory
import events.EventBusHolder
import app.events.ProcessRequestEvent
import app.enhance.task.LocalStorage

class PremiumCheckCallback(
    private val fragment: PhotosFragment,
    private val value: Any?
) : PreviewClickListener {
    override fun onPreviewClicked() {
        // Premium users continue straight away; everyone else is shown the subscription dialog
        val isPremium = LocalStorage.prefs?.getBoolean(PreferencesKeys.Premium.key, false)
        // Missing preferences give null, which counts as not premium.
        if (isPremium == true) {
            publish(unlocked = false)
        } else {
            ScreenFactory.subscriptionSheet(IAPEvent.Preview).show(fragment.childFragmentManager, "Subscription")
        }
    }

    override fun onWatchAdClicked() = publish(unlocked = true)

    /**
     * The value is sent as a Uri or a String, whichever type matches, with the other left null; a
     * value of any other type sends both as null.
     */
    private fun publish(unlocked: Boolean) {
        val safeValue = value as? Uri
        val base64Value = value as? String
        EventBusHolder.post(ProcessRequestEvent(fragment.processType, unlocked, base64Value, safeValue))
    }
}
