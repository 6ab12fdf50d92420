package app.onboarding

import android.app.Activity
import app.enhance.task.EncryptedPreferences
import app.ui.base.BaseViewModel
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The onboarding screen's model: the plans of the "paywall_offering" offering and where each
 * field of a tutorial page sits in its typed array (res/values/arrays_onboard.xml).
 */
class PaywallSelectionViewModel : BaseViewModel() {

    // Indexes in a tutorial page's array; index 0 holds the page's text.
    val variantIndex = 1
    val imageIndex = 2
    val titleIndex = 3
    val descriptionIndex = 4
    val highlightIndex = 5
    val typeIndex = 6

    /** The selectable plans, the first one selected. */
    val subscriptionItems: MutableList<SelectionItem<SubscriptionItem>> = ArrayList()

    /** The discounted weekly plan, kept apart from the selectable ones. */
    var discountSubscription: SubscriptionItem? = null

    /** The plan of the final offer page: the discounted one (its price beside the full price). */
    val selectedItem: SubscriptionItem?
        get() = discountSubscription

    /** Results of [buySubItemPackage]: "success", "user_cancel" or a failure text. */
    val purchaseResults: PublishSubject<String> = PublishSubject.create()

    /** Buys the item's product from this screen; nothing happens without an item or an activity. */
    fun buySubItemPackage(item: SubscriptionItem?) {
        val activity = context as? Activity ?: return
        val product = item?.pack ?: return
        Qonversion.shared.purchase(activity, product.toPurchaseModel(), object : QonversionEntitlementsCallback {
            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                // Only an active "enhance_pro" counts; the flags are written before "success".
                if (entitlements["enhance_pro"]?.isActive == true) {
                    EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
                    EncryptedPreferences.put(false, PreferencesKeys.FreeTryActive.key)
                    purchaseResults.onNext("success")
                } else {
                    purchaseResults.onNext(activity.getString(R.string.text_broken_intent) + "\n\nNot_Activated_Entitlements")
                }
            }

            override fun onError(error: QonversionError) {
                if (error.additionalMessage.contains("USER_CANCELED")) {
                    purchaseResults.onNext("user_cancel")
                } else {
                    purchaseResults.onNext(
                        activity.getString(R.string.text_broken_intent) + "\n\n" +
                            error.additionalMessage + "\n" + error.description
                    )
                }
            }
        })
    }
}
