/*
 * Turns a Qonversion entitlements result into a text message on the target view model's `messages`
 * subject. `kind` picks which concrete view model `target` is cast to, and both branches otherwise
 * do the same thing. On error it sends "user_cancel" when the additional message mentions
 * USER_CANCELED, and otherwise sends the `fail_purchase` text followed by the error details. On
 * success it checks the "enhance_pro" entitlement: if active, it stores the premium flags before
 * sending "success", and if not, it sends a failure text. `target` must really be the type that
 * `kind` selects, or the cast throws a ClassCastException.
 */
package app.iap

import app.enhance.task.EncryptedPreferences
import app.ui.base.BaseViewModel
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import app.onboarding.pro.AltPaywallViewModel

/** Kind 0 reports to [PaywallViewModel]; any other kind reports to [AltPaywallViewModel]. */
class EntitlementsCallback(val target: BaseViewModel, val kind: Int) : QonversionEntitlementsCallback {
    override fun onError(error: QonversionError) {
        when (kind) {
            0 -> {
                // A plain substring match, so any additional message that contains USER_CANCELED
                // anywhere counts as a cancellation.
                if (error.additionalMessage.contains("USER_CANCELED")) {
                    // This standalone cast throws if `target` is the wrong type; because `target`
                    // is a `val`, Kotlin then smart-casts it, so `messages` and `context` resolve
                    // on PaywallViewModel.
                    target as PaywallViewModel
                    target.messages.onNext("user_cancel")
                } else {
                    target as PaywallViewModel
                    // The failure text is the localized prefix, a blank line, then the additional
                    // message and the description on separate lines.
                    target.messages.onNext(
                        "${target.context?.getString(R.string.fail_purchase)}" + "\n\n${error.additionalMessage}\n${error.description}"
                    )
                }
            }

            else -> {
                if (error.additionalMessage.contains("USER_CANCELED")) {
                    target as AltPaywallViewModel
                    target.messages.onNext("user_cancel")
                } else {
                    target as AltPaywallViewModel
                    target.messages.onNext(
                        "${target.context?.getString(R.string.fail_purchase)}" + "\n\n${error.additionalMessage}\n${error.description}"
                    )
                }
            }
        }
    }

    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        when (kind) {
            0 -> {
                // Comparing with `== true` means a missing "enhance_pro" key and an inactive
                // entitlement both fall to the failure branch.
                if (entitlements["enhance_pro"]?.isActive == true) {
                    target as PaywallViewModel
                    // Premium is set and FreeTryActive cleared before "success" is emitted, so
                    // anything reacting to that message already finds the stored flags updated.
                    EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
                    EncryptedPreferences.put(false, PreferencesKeys.FreeTryActive.key)
                    target.messages.onNext("success")
                } else {
                    target as PaywallViewModel
                    // The fixed Not_Activated_Entitlements marker tells this case apart from an
                    // SDK error, which carries the SDK's own details.
                    target.messages.onNext("${target.context?.getString(R.string.fail_purchase)}" + "\n\nNot_Activated_Entitlements")
                }
            }

            else -> {
                if (entitlements["enhance_pro"]?.isActive == true) {
                    target as AltPaywallViewModel
                    EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
                    EncryptedPreferences.put(false, PreferencesKeys.FreeTryActive.key)
                    target.messages.onNext("success")
                } else {
                    target as AltPaywallViewModel
                    target.messages.onNext("${target.context?.getString(R.string.fail_purchase)}" + "\n\nNot_Activated_Entitlements")
                }
            }
        }
    }
}
