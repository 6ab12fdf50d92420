/*
 * Receives the saved mask file and moves the draw screen on to export for object removal. It first
 * cancels the alert when processing is flagged, then writes the fragment's current bitmap to cache
 * as PNG. Outside edit mode it navigates at once without an ad. In edit mode it needs a ready
 * rewarded ad, and it either navigates straight away or stores a pending AdAfterCreate before
 * showing the ad.
 */
package app.draw

import android.graphics.Bitmap
import app.ads.RewardedAds
import app.encoding.saveBitmapToCache
import app.enhance.task.EncryptedPreferences
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.R
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.draw.DrawFragment
import app.navigation.ScreenFactory
import java.io.File
import io.reactivex.rxjava3.functions.Consumer

class DrawSaveHandler(
        private val fragment: DrawFragment
) : Consumer<Any> {

    override fun accept(maskFile: Any) {
        maskFile as File
        if (fragment.isProcessing) {
            fragment.alertDelegate?.let { (it.target as AlertDialogWrapper).cancel() }
        }
        // The !! throws if the fragment has no bitmap; savedBitmap may be null, and its path is
        // then passed on as null.
        val savedBitmap = saveBitmapToCache(fragment.requireContext(), fragment.bitmap!!, Bitmap.CompressFormat.PNG)
        // isEditMode is nullable, so null counts as not being in edit mode.
        if (fragment.isEditMode == true) {
            val rewardedAd = RewardedAds.rewardedAd
            if (rewardedAd != null && rewardedAd.isReady()) {
                // When the preference is missing or true, navigation happens before the ad plays;
                // when prefs are null this test is false and the pending branch runs.
                if (EncryptedPreferences.prefs
                        ?.getBoolean(PreferencesKeys.AdStartWhenStart.key, true) == true
                ) {
                    fragment.navigate(
                            ScreenFactory.actionDrawToExport(
                                    ProcessType.REMOVE_OBJECT,
                                    true,
                                    savedBitmap?.path,
                                    null,
                                    null,
                                    false,
                                    fragment.imageWidth ?: 0,
                                    fragment.imageHeight ?: 0,
                                    maskFile.path,
                                    fragment.isLocked
                            )
                    )
                } else {
                    RewardedAds.pendingAd = AdAfterCreate(
                            fragment.isEditMode, savedBitmap?.path, null,
                            ProcessType.REMOVE_OBJECT, false,
                            null, fragment.imageWidth,
                            fragment.imageHeight,
                            maskFile.path, null
                    )
                }
                // This call runs in both branches, so the ad is shown after either navigating or
                // storing the pending request.
                RewardedAds.rewardedAd?.showAd()
            } else {
                // Without a ready ad the user gets the connect-to-internet message and no
                // navigation happens.
                fragment.viewModel.errorMessage.send(
                    fragment.getString(
                        R.string.msg_connect_internet
                    )
                )
            }
        } else {
            // Outside edit mode no ad is shown. A null image width or height becomes 0.
            fragment.navigate(
                    ScreenFactory.actionDrawToExport(
                            ProcessType.REMOVE_OBJECT,
                            false,
                            savedBitmap?.path,
                            null,
                            null,
                            false,
                            fragment.imageWidth ?: 0,
                            fragment.imageHeight ?: 0,
                            maskFile.path,
                            fragment.isLocked
                    )
            )
        }
    }
}
