package app.ads

import android.app.Activity
import android.os.Looper
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.testing.AndroidKeyStoreStandIn
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        EncryptedPreferences.prefs?.edit()?.clear()?.commit()
    }

    @Test
    fun aWatchedAdRunsTheProcessThatWaitedForIt() {
        EncryptedPreferences.put(false, PreferencesKeys.AdStartWhenStart.key)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What the SDK's initialisation callback does (ServiceInitializer.onSdkInitialized).
        RewardedAds.adsEnabled = true
        RewardedAds.loadRewardedAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RewardedAds.adLoaded && RewardedAds.rewardedAd!!.isReady)

        val pending = AdAfterCreate(true, "photo.png", null, ProcessType.REMOVE_OBJECT, false, null, 300, 200, "mask.jpg", null)
        RewardedAds.pendingAd = pending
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
