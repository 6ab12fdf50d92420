/*
 * Checks under Robolectric that a rewarded ad loaded by the main screen delivers the process
 * request that was waiting for it when shown, sends the reward, and leaves a fresh ad ready once
 * closed.
 */
package app.ads

import android.os.Looper
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {

    @get:Rule
    val newUser = NewUser()

    @Test
    fun aWatchedAdRunsTheProcessThatWaitedForIt() {
        // Clears the stored ad-at-start flag and RewardedAds' own fields, so any ready ad below
        // must come from the SDK answer and the main screen.
        EncryptedPreferences.put(false, PreferencesKeys.AdStartWhenStart.key)
        RewardedAds.adsEnabled = false
        RewardedAds.rewardedAd = null
        // The app's start asked the ad SDK to initialise; its answer enables the ads, and the main screen loads one.
        shadowOf(Looper.getMainLooper()).idle()
        ScreenHost.main()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RewardedAds.adLoaded && RewardedAds.rewardedAd!!.isReady)

        // The request parked in pendingAd; adAfterCreateFlow must hand back this same object after
        // the ad is watched.
        val pending = AdAfterCreate(true, "photo.png", null, ProcessType.REMOVE_OBJECT, false, null, 300, 200, "mask.jpg", null)
        RewardedAds.pendingAd = pending
        // test() subscribes before showAd, so the emissions made while the ad runs are recorded
        // for the asserts below.
        val delivered = RewardedAds.adAfterCreateFlow.test()
        val rewarded = RewardedAds.userRewardedFlow.test()
        RewardedAds.rewardedAd!!.showAd()
        shadowOf(Looper.getMainLooper()).idle()

        delivered.assertValue(pending)
        rewarded.assertValue(true)
        // Closing the ad loaded the next one.
        assertTrue(RewardedAds.rewardedAd!!.isReady)
    }
}
