/*
 * Holds the process-wide rewarded-ad state and the event buses that RewardedAdListener emits into.
 * loadRewardedAd does nothing unless adsEnabled is true.
 */
package app.ads

import android.app.Activity
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.AdViewingType
import com.applovin.mediation.ads.MaxRewardedAd
import events.EventBus

object RewardedAds {
    var adsEnabled = false

    var rewardedAd: MaxRewardedAd? = null
    var adLoaded = false
    var pendingAd: AdAfterCreate? = null
    val adAfterCreateFlow = EventBus.create<AdAfterCreate>()
    val userRewardedFlow = EventBus.create<Boolean>()
    val adDisplayFailedFlow = EventBus.create<Unit>()
    val adViewingTypeFlow = EventBus.create<AdViewingType>()

    fun loadRewardedAd(activity: Activity) {
        if (adsEnabled) {
            // Each call replaces rewardedAd and attaches a new listener bound to this activity.
            rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", activity)
            rewardedAd?.setListener(RewardedAdListener(activity))
            rewardedAd?.loadAd()
        }
    }
}
