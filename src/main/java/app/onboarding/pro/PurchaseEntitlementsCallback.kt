/*
 * Turns the outcome of a subscription purchase into one string pushed on the view model's
 * onPurchaseResult stream: "success", "user_cancel", or an error text. SubscriptionResultConsumer
 * branches on these exact strings, so both sides must use the same values.
 */
package app.onboarding.pro

import app.enhance.task.EncryptedPreferences as PreferencesUtils
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

class PurchaseEntitlementsCallback(
    val fragment: OnBoardingProFirstViewModel,
    val product: QProduct
) :
    QonversionEntitlementsCallback {
    override fun onError(error: QonversionError) {
        // Cancellation is recognised only by this substring. Every other failure becomes the
        // broken-intent text plus the error details, and a null context makes that prefix the text
        // "null".
        if (error.additionalMessage.contains("USER_CANCELED")) {
            fragment.onPurchaseResult.onNext("user_cancel")
        } else {
            fragment.onPurchaseResult.onNext(
                fragment.context?.getString(R.string.text_broken_intent) + "\n\n" +
                        error.additionalMessage + "\n" + error.description
            )
        }
    }

    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        // Only an active "enhance_pro" entitlement counts; a missing or inactive entry is reported
        // as an error even though the store call returned successfully.
        if (entitlements["enhance_pro"]?.isActive == true) {
            // Stores the product on the view model so the result handler can log its sku.
            fragment.selectedProduct = product
            PreferencesUtils.put(true, PreferencesKeys.Premium.key)
            PreferencesUtils.put(false, PreferencesKeys.FreeTryActive.key)

            fragment.onPurchaseResult.onNext("success")
        } else {
            fragment.onPurchaseResult.onNext(
                fragment.context?.getString(R.string.text_broken_intent) + "\n\n" +
                        "Not_Activated_Entitlements"
            )
        }
    }
}
