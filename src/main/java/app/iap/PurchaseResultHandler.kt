/*
 * Reacts to purchase result strings from the view model's messages stream. On "success" it logs
 * the purchase, then records either a free-trial start or the purchased SKU, then cancels the
 * timer and the dialog. "user_cancel" is ignored, and any other string is shown to the user as a
 * single-action alert.
 */
package app.iap

import com.ai.enhance.R
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.PreferencesKeys
import helpers.PurchaseTracker
import io.reactivex.rxjava3.functions.Consumer
import app.enhance.task.LocalStorage
import kotlin.reflect.KClass

class PurchaseResultHandler(private val fragment: IapDialogFragment) : Consumer<String> {

    override fun accept(it: String) {
        when (it) {
            "success" -> {
                PurchaseTracker.trackPurchase(fragment.iapEvent, fragment.context)

                // The free-trial branch runs only when the selected product's SKU equals this
                // yearly ID and the FreeTryActive flag reads true. An absent flag counts as true.
                if (fragment.productsAdapter?.getSelectedProduct()?.skuDetail?.sku == "1_year_subscription_android_enhance"
                    && run {
                        // Typed read from local storage; only the Boolean branch applies here
                        val key = PreferencesKeys.FreeTryActive.key
                        val defaultValue = true
                        val preferences = LocalStorage.preferences
                        val type: KClass<*> = Boolean::class
                        val freeTryActive: Boolean? = when (type) {
                            String::class -> preferences?.getString(key, defaultValue as? String) as Boolean?
                            Int::class -> preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
                            Boolean::class -> preferences?.getBoolean(key, defaultValue)
                            Float::class -> preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0F) as Boolean?
                            Long::class -> preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
                            Set::class -> preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as Boolean?
                            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
                        }
                        freeTryActive == true
                    }) {
                    PurchaseTracker.trackEvent(fragment.context, "free_trial")
                    // Stores the first-trial flag and the start time as epoch milliseconds.
                    LocalStorage.put(true, PreferencesKeys.FirstFreeTry.key)
                    LocalStorage.put(System.currentTimeMillis(), PreferencesKeys.FirstFreeTryDate.key)

                } else {
                    // When no product is selected, the event name falls back to an empty string.
                    PurchaseTracker.trackEvent(fragment.context, fragment.productsAdapter?.getSelectedProduct()?.skuDetail?.sku ?: "")
                }
                // The timer is cancelled first, so its pending dismiss cannot act on the sheet
                // once it has been cancelled.
                fragment.countdownTimer?.cancel()
                fragment.dialog?.cancel()
            }

            "user_cancel" -> {
            }

            else -> {
                // For example, a message "Payment failed" becomes "Payment failed", a blank line,
                // then the terms text. The alert's only action does nothing.
                fragment.viewModel.alertSubject.onNext(
                    AlertModel(message = "${it}\n\n${fragment.getString(R.string.link_terms_dynamic)}",
                        actionFirst = {},
                        type = AlertType.SINGLE))
            }
        }
    }
}
