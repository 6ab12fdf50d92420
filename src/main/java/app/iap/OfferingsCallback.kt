/*
 * Builds subscription rows from a Qonversion offerings result and hands them to a view model
 * chosen by `kind`. For kind 0 it maps every product of the main offering to a SubscriptionItem,
 * with localized names and price fields read from `skuDetail`, and publishes a new list on
 * `selectionItems`. For any other kind it finds the "paywall_offering" offering and appends rows
 * straight to `target.subscriptionItems` without emitting anything. The discounted weekly product
 * is stored separately in `discountSubscription`. Errors change no state.
 */
package app.iap

import app.onboarding.PaywallSelectionViewModel
import app.ui.base.BaseViewModel
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

/**
 * Kind 0 fills [PaywallViewModel] from the main offering; any other kind fills
 * [PaywallSelectionViewModel] from the "paywall_offering" offering.
 */
class OfferingsCallback(val target: BaseViewModel, val kind: Int) : QonversionOfferingsCallback {
    override fun onError(error: QonversionError) {
        when (kind) {
            // Both branches only print an empty line, so after a failed fetch the view model
            // receives no list and no message.
            0 -> println()
            else -> println()
        }
    }

    override fun onSuccess(offerings: QOfferings) {
        when (kind) {
            0 -> {
                // The list is emitted even when the main offering or its products are null, so
                // observers then get an empty list.
                val list = ArrayList<SelectionItem<SubscriptionItem>>()
                offerings.main?.products?.let {
                    target as PaywallViewModel
                    // The name is weekly_offer for "1_week_subscription" and monthly_offer for
                    // "1_month_subscription". Every other ID, unknown ones included, gets
                    // yearly_offer; a null context yields "".
                    it.forEachIndexed { _, product ->
                        val productName = if (product.qonversionID == "1_week_subscription") {
                            target.context?.getString(R.string.weekly_offer) ?: ""
                        } else if (product.qonversionID == "1_month_subscription") {
                            target.context?.getString(R.string.monthly_offer) ?: ""
                        } else {
                            target.context?.getString(R.string.yearly_offer) ?: ""
                        }
                        // The display price comes from the "price" entry of `skuDetail.b`, and
                        // falls back to "" when `skuDetail` or `b` is null.
                        val productPrice = product.skuDetail?.b?.optString("price") ?: ""
                        // Only the yearly product gets the per-day text; for the others it stays
                        // null.
                        val purchasesPerDay =
                            if (product.qonversionID == "1_year_subscription") target.context?.getString(
                                R.string.purchases_per_day
                            ) else null
                        // Only the yearly product is flagged as `percent`.
                        val percent = product.qonversionID == "1_year_subscription"
                        // The monthly product gets "%20" and the yearly product "%50" as the
                        // format argument of percent_of_transformation; any other ID gets null.
                        val percentOfTransformation = when (product.qonversionID) {
                            "1_month_subscription" -> target.context?.getString(
                                R.string.percent_of_transformation, "%20"
                            )

                            "1_year_subscription" -> target.context?.getString(
                                R.string.percent_of_transformation, "%50"
                            )

                            else -> null
                        }
                        // This is the price in millionths of the currency unit, e.g. 4990000 for
                        // 4.99, and it is null when `skuDetail` or `b` is missing.
                        val priceWithoutUnit =
                            product.skuDetail?.b?.optLong("price_amount_micros")
                        val priceCode =
                            product.skuDetail?.b?.optString("price_currency_code")
                        val skuId = product.qonversionID
                        val item = SubscriptionItem(
                            productName,
                            productPrice,
                            purchasesPerDay,
                            percent,
                            percentOfTransformation,
                            product,
                            priceWithoutUnit,
                            priceCode,
                            skuId
                        )
                        // Every row on this path starts unselected.
                        list.add(SelectionItem(false, item))
                    }
                }
                (target as PaywallViewModel).selectionItems.onNext(list)
            }

            else -> {
                // If no offering has this ID, nothing is added and nothing is emitted.
                val offering = offerings.availableOfferings.firstOrNull { it.offeringID == "paywall_offering" }
                offering?.products?.let {
                    target as PaywallSelectionViewModel
                    // `index` counts every product, the discounted one included. If the discounted
                    // product comes first, no row starts selected.
                    it.forEachIndexed { index, product ->
                        if (product.qonversionID != "1_week_subscription_discount") {
                            // Rows are appended to the list the view model already holds, which is
                            // not cleared here, so a second successful call adds the products
                            // again.
                            val items = target.subscriptionItems
                            // The first product starts out selected
                            val isSelected = index == 0
                            // Only "1_week_subscription" gets weekly_offer. Every other ID here,
                            // e.g. "1_week_subscription_free", is titled trial_title.
                            val title = if (product.qonversionID == "1_week_subscription") {
                                target.context?.getString(R.string.weekly_offer) ?: ""
                            } else {
                                target.context?.getString(R.string.trial_title) ?: ""
                            }
                            val price = product.skuDetail?.b?.optString("price") ?: ""
                            // Non-weekly products get trial_subtitle as the description; the
                            // weekly one gets null.
                            val description =
                                if (product.qonversionID != "1_week_subscription") target.context?.getString(
                                    R.string.trial_subtitle
                                ) else null
                            // Only the "_free" weekly product is marked free.
                            val isFree = product.qonversionID == "1_week_subscription_free"
                            // Read from the same `skuDetail` data as the price, and null when
                            // `skuDetail` or `b` is null.
                            val introductoryPrice = product.skuDetail?.b?.optString("introductoryPrice")
                            // Percent-of-transformation is passed as null, and the remaining
                            // fields are left at their defaults apart from the named
                            // `introductoryPrice`.
                            val item = SubscriptionItem(
                                title,
                                price,
                                description,
                                isFree,
                                null,
                                product,
                                introductoryPrice = introductoryPrice
                            )
                            // The row's selected state comes from the `index` check above.
                            items.add(SelectionItem(isSelected, item))
                        } else {
                            // The discounted weekly plan is kept apart from the selectable list
                            val title = if (product.qonversionID == "1_week_subscription") {
                                target.context?.getString(R.string.weekly_offer) ?: ""
                            } else {
                                target.context?.getString(R.string.trial_title) ?: ""
                            }
                            val price = product.skuDetail?.b?.optString("price") ?: ""
                            val description =
                                if (product.qonversionID != "1_week_subscription") target.context?.getString(
                                    R.string.trial_subtitle
                                ) else null
                            val isFree = product.qonversionID == "1_week_subscription_free"
                            val introductoryPrice = product.skuDetail?.b?.optString("introductoryPrice")
                            // In this branch the ID is always "1_week_subscription_discount", so
                            // the title is always trial_title, the description trial_subtitle and
                            // `isFree` false. If several such products appeared, the last one
                            // would win.
                            target.discountSubscription = SubscriptionItem(
                                title,
                                price,
                                description,
                                isFree,
                                null,
                                product,
                                introductoryPrice = introductoryPrice
                            )
                        }
                    }
                }
            }
        }
    }
}
