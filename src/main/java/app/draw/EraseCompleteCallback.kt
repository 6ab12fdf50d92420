/*
 * Runs when erasing completes: it reveals the complete button and hides the size slider. It shows
 * the ad marker only in edit mode for non-premium users, and null prefs count as premium here.
 */
package app.draw

import app.encoding.show
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.draw.DrawFragment

class EraseCompleteCallback(
        private val fragment: DrawFragment
) : Function0<Unit> {

    override fun invoke() {
        val isNotPremium =
                EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.Premium.key, false) == false
        if (isNotPremium && fragment.isEditMode == true) {
            fragment.binding.ivDrawEraseCompleteAd.show()
        }
        fragment.binding.btDrawEraseComplete.show()
        fragment.hideDrawSlider()
    }
}
