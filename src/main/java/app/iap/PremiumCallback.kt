/*
 * Publishes on `premiumState` whether the "enhance_pro" entitlement is active, storing Premium as
 * true first when it is. Errors, a missing entitlement and an inactive one all emit false, and
 * these cases leave the stored flag unchanged.
 */
package app.iap

import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

class PremiumCallback(val viewModel: PaywallViewModel) : QonversionEntitlementsCallback {
    override fun onError(error: QonversionError) {
        viewModel.premiumState.onNext(false)
    }

    override fun onSuccess(permissions: Map<String, QEntitlement>) {
        if (permissions["enhance_pro"]?.isActive == true) {
            EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
            viewModel.premiumState.onNext(true)
        } else viewModel.premiumState.onNext(false)
    }
}
