/*
 * Handles a tap on an export process item and picks a destination from the item's state and type.
 * PREMIUM items go straight to the drawing screen for REMOVE_OBJECT, to the background screen for
 * CHANGE_BACKGROUND, and to the generic process screen for anything else. AD items open the
 * drawing screen with its ad flag set for REMOVE_OBJECT; for other types a rewarded ad must be
 * ready, and then the handler either navigates first or stores the request in
 * RewardedAds.pendingAd before showing the ad. Any other state opens the subscription sheet. Every
 * route passes the image on the pager's current page and the size given at construction.
 */
package app.creating.listeners

import app.encoding.ImageProcessArgsFactory
import app.ads.RewardedAds
import app.enhance.task.LocalStorage
import app.ui.base.ItemClickEvent
import app.ui.binding.FragmentCreatingAndExportBinding
import com.ai.enhance.models.adapterModel.ExportProcess
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.utils.enums.ExportProcessType
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.creating.CreatingAndExportFragment
import app.navigation.ScreenFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * size is a (width, height) pair fixed when the handler is created, so a handler built before the
 * image size changes keeps the old pair.
 */
class ExportProcessHandler(
    val fragment: CreatingAndExportFragment, val size: Pair<Int, Int>
) : Consumer<Any> {
    /**
     * Reads the fragment's binding on every access, so the pager used is always the current one.
     */
    private val binding: FragmentCreatingAndExportBinding
        get() = fragment.binding as FragmentCreatingAndExportBinding

    @Throws(Exception::class)
    override fun accept(event: Any) {
        // Each event must be an ItemClickEvent whose item is an ExportProcess, or the casts throw
        // ClassCastException.
        val item = event as ItemClickEvent
        if ((item.item as ExportProcess).state == ExportProcessType.PREMIUM) {
            if ((item.item as ExportProcess).type == ProcessType.REMOVE_OBJECT) {
                fragment.navigate(
                    ActionCreatingAndExportFragmentToDrawFragment(
                        (item.item as ExportProcess).type,
                        false,
                        (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                            binding.pager.currentItem
                        )?.newImage,
                        size.first,
                        size.second
                    )
                )
            } else if ((item.item as ExportProcess).type == ProcessType.CHANGE_BACKGROUND) {
                fragment.navigate(
                    ActionCreatingAndExportFragmentToChangeBackgroundFragment(
                        (item.item as ExportProcess).type,
                        (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                            binding.pager.currentItem
                        )?.newImage,
                        size.first,
                        size.second
                    )
                )
            } else {
                // Other premium types get the generic process arguments with no second image
                // source, no demo images and the demo flag off.
                fragment.navigate(
                    ImageProcessArgsFactory.create(
                        (item.item as ExportProcess).type,
                        (item.item as ExportProcess).state == ExportProcessType.AD,
                        (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                            binding.pager.currentItem
                        )?.newImage,
                        null,
                        null,
                        false,
                        size.first,
                        size.second
                    )
                )
            }
        } else if ((item.item as ExportProcess).state == ExportProcessType.AD) {
            if ((item.item as ExportProcess).type == ProcessType.REMOVE_OBJECT) {
                // Unlike the PREMIUM route, this passes true as the ad flag and shows no ad at
                // this point.
                fragment.navigate(
                    ActionCreatingAndExportFragmentToDrawFragment(
                        (item.item as ExportProcess).type,
                        true,
                        (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                            binding.pager.currentItem
                        )?.newImage,
                        size.first,
                        size.second
                    )
                )
            } else {
                if (RewardedAds.rewardedAd?.isReady() == true) {
                    // A missing AdStartWhenStart key counts as true, but null preferences make the
                    // comparison false and lead to the pending-ad path.
                    if (LocalStorage.instance.preferences
                            ?.getBoolean(PreferencesKeys.AdStartWhenStart.key, true) == true
                    ) {
                        fragment.navigate(
                            ImageProcessArgsFactory.create(
                                (item.item as ExportProcess).type,
                                true,
                                (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                                    binding.pager.currentItem
                                )?.newImage,
                                null,
                                null,
                                false,
                                size.first,
                                size.second
                            )
                        )
                    } else {
                        // Remember the request so it can continue after the rewarded ad
                        RewardedAds.pendingAd = AdAfterCreate(
                            true,
                            (fragment.pagerAdapter?.payload as List<ExportResultModel>?)?.get(
                                binding.pager.currentItem
                            )?.newImage,
                            null,
                            (item.item as ExportProcess).type,
                            false,
                            null,
                            size.first,
                            size.second,
                            null,
                            null
                        )
                    }
                    // The ad is shown after either navigating or storing pendingAd, so both paths
                    // end with the ad on screen.
                    RewardedAds.rewardedAd?.showAd()
                } else {
                    // With no ready rewarded ad, nothing navigates and an error message goes
                    // through errorSubject.
                    fragment.viewModel.errorSubject.onNext(
                        fragment.getString(2132017672)
                    )
                }
            }
        } else {
            // Items whose state is neither PREMIUM nor AD open the subscription sheet under the
            // tag "Subscription" in the child fragment manager.
            ScreenFactory.subscriptionSheet(IAPEvent.Export).showDialog(
                fragment.childFragmentManager, "Subscription"
            )
        }
    }
}
