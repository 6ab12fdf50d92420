/*
 * Responds when a product is chosen in the subscription list. It marks that position as selected,
 * then updates the weekly-price label and the info text for the product. The price label is shown
 * only for the monthly and yearly types, filled with the product's price, and is hidden for any
 * other type. The info text depends on both the product type and the stored free-trial flag.
 */
package app.iap

import app.enhance.task.EncryptedPreferences
import app.encoding.ViewUtils
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.ai.enhance.utils.enums.PreferencesKeys
import io.reactivex.rxjava3.functions.Consumer

class SubscriptionItemBinder(
    val fragment: IapDialogFragment,
) : Consumer<ItemClickEvent> {
    override fun accept(event: ItemClickEvent) {
        fragment.productsAdapter?.selectItem(event.position)
        val item = event.item as SelectionItem<*>
        val oneMonthPriceRes = 2132017511
        val oneYearPriceRes = 2132017711
        val priceRes: Int? =
            if ((item.item as SubscriptionItem?)?.type == "1_month_subscription") {
                oneMonthPriceRes
            } else {
                if (((event.item as SelectionItem<*>).item as SubscriptionItem?)?.type == "1_year_subscription") {
                    oneYearPriceRes
                } else {
                    null
                }
            }
        if (priceRes == null) {
            ViewUtils.hide(fragment.binding.tvSubscriptionItemWeeklyPrice)
        } else {
            // If the fragment has no context, the text is null, so the label is set empty but is
            // still shown.
            val text: String? =
                fragment.context?.getString(
                    priceRes,
                    ((event.item as SelectionItem<*>).item as SubscriptionItem?)?.price
                )
            fragment.binding.tvSubscriptionItemWeeklyPrice.setText(text)
            ViewUtils.show(fragment.binding.tvSubscriptionItemWeeklyPrice)
        }
        val freeTryActive =
            EncryptedPreferences.preferences?.getBoolean(PreferencesKeys.FreeTryActive.key, true)
        val subscriptionWarningRes: Int
        if (freeTryActive == true) {
            if (((event.item as SelectionItem<*>).item as SubscriptionItem?)?.type == "1_year_subscription") {
                subscriptionWarningRes = 2132017456
                fragment.binding.tvSubscriptionInfo.setText(fragment.getString(subscriptionWarningRes))
            } else {
                subscriptionWarningRes = 2132017280
                fragment.binding.tvSubscriptionInfo.setText(fragment.getString(subscriptionWarningRes))
            }
        } else {
            subscriptionWarningRes = 2132017280
            fragment.binding.tvSubscriptionInfo.setText(fragment.getString(subscriptionWarningRes))
        }
    }
}
