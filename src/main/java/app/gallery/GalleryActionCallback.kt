/*
 * Handles the preview dialog's two buttons for one picked image by posting a process request on
 * the event bus. Watching an ad posts the request with the flag true. A preview posts it with the
 * flag false, but only for premium users.
 */
package app.gallery

import android.net.Uri
import events.EventBusHolder
import app.events.ProcessRequestEvent
import app.preview.PreviewClickListener
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.pages.gallery.GalleryFragment
import app.navigation.ScreenFactory

class GalleryActionCallback(private val fragment: GalleryFragment, private val uri: Uri) : PreviewClickListener {

    override fun onWatchAdClicked() {
        EventBusHolder.post(ProcessRequestEvent(fragment.processType, true, null, uri))
    }

    override fun onPreviewClicked() {
        // Counts as not premium when the preferences object is null or the key is unset.
        val isPremium = EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.Premium.key, false) == true
        if(isPremium){
            EventBusHolder.post(ProcessRequestEvent(fragment.processType, false, null, uri))
        }else{
            // Non-premium users get the subscription sheet, and no request is posted.
            ScreenFactory.subscriptionSheet(IAPEvent.Preview).showDialog(fragment.childFragmentManager, "Subscription")
        }
    }
}
