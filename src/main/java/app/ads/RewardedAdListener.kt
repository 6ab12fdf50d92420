/*
 * Relays AppLovin MAX rewarded-ad callbacks into the shared flags and event buses held in
 * RewardedAds. The reward and display callbacks read the AdStartWhenStart preference, default
 * true, to pick which Firebase Analytics event to log: the reward event only when it is false, the
 * display event only when it is true. Closing an ad starts loading the next one.
 */
package app.ads

import android.app.Activity
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.AdViewingType
import com.ai.enhance.utils.enums.EventType
import com.ai.enhance.utils.enums.PreferencesKeys
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.google.firebase.analytics.FirebaseAnalytics

class RewardedAdListener(private val activity: Activity?) : MaxRewardedAdListener {
    override fun onRewardedVideoStarted(ad: MaxAd) {}
    override fun onRewardedVideoCompleted(ad: MaxAd) {}
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // This is emitted before the preference read, so subscribers still see the reward when
        // prefs is null and the method returns early.
        RewardedAds.userRewardedFlow.emit(true)
        val adStartWhenStart: Boolean =
            EncryptedPreferences.prefs?.getBoolean(
                PreferencesKeys.AdStartWhenStart.key,
                true,
            )
                ?: return
        if (!adStartWhenStart) {
            val event = EventType.AdUserRewarded

            activity?.let { activity ->
                FirebaseAnalytics.getInstance(activity).logEvent(event.value, null)
            }

            // pendingAd is not cleared here, so a later reward with the flag still false emits the
            // same value again.
            RewardedAds.pendingAd?.let { RewardedAds.adAfterCreateFlow.emit(it) }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // The loaded flag follows the AdsActive preference: a missing key gives true, while a null
        // prefs gives false.
        RewardedAds.adLoaded = EncryptedPreferences.prefs?.getBoolean(
            PreferencesKeys.AdsActive.key,
            true,
        ) ?: false
    }

    override fun onAdDisplayed(ad: MaxAd) {
        RewardedAds.adViewingTypeFlow.emit(AdViewingType.GALLERY)

        val adStartWhenStart: Boolean =
            EncryptedPreferences.prefs?.getBoolean(
                PreferencesKeys.AdStartWhenStart.key,
                true,
            )
                ?: return
        if (adStartWhenStart) {
            val event = EventType.AdDisplayed

            activity?.let { activity ->
                FirebaseAnalytics.getInstance(activity).logEvent(event.value, null)
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        // Reloading on hide keeps an ad ready for the next show; nothing happens if rewardedAd is
        // null.
        RewardedAds.rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // A failed load clears the flag that onAdLoaded set.
        RewardedAds.adLoaded = false
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        RewardedAds.adDisplayFailedFlow.emit(Unit)
    }
}
