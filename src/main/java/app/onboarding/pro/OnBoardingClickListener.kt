/*
 * Handles a click on the pro onboarding screen according to the kind it was built with. Kind 0
 * stops the fragment's countdown and posts a step event, and any other kind starts a Qonversion
 * purchase of the selected subscription. The purchase outcome comes back through
 * PurchaseEntitlementsCallback, which reports it on the fragment's view model.
 */
package app.onboarding.pro

import events.EventBusHolder as EventBus
import events.OnBoardingStepEvent as ScreenEvent
import android.view.View
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.qonversion.android.sdk.Qonversion

class OnBoardingClickListener(val fragment: OnBoardingProFirstFragment, val kind: Int) : (View)->Unit
{
    override fun invoke(v: View)
    {
        when(kind)
        {
            0 -> {
                fragment.countdownTimer?.cancel()
                EventBus.post(ScreenEvent(6))
            }
            else -> {
                // With no adapter the click does nothing; the selected entry is the first item
                // whose selected flag is true, so if several are flagged, only the first counts.
                val adapter = fragment.pagesAdapter ?: return
                val selectedItem = adapter.items.firstOrNull {
                    (it as SelectionItem<*>?)?.selected == true
                } as SelectionItem<*>?
                val selectedProduct = (selectedItem?.item as SubscriptionItem?)?.pack

                // With no selected item or product, or no activity, the click is dropped without
                // any message.
                if (selectedProduct != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        with(fragment.viewModel) {
                            Qonversion.shared.purchase(
                                activity,
                                selectedProduct.toPurchaseModel(),
                                PurchaseEntitlementsCallback(this, selectedProduct)
                            )
                        }
                    }
                }
            }
        }
    }
}
