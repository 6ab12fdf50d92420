package app.startup

import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback

/**
 * Kind 0 is the first run's restore and reports on restoreState; kinds 1 (the one-time migration
 * restore) and 2 (the entitlement check) set premium from "enhance_pro", and their failures report
 * on loginState.
 */
class IapViewModel(private val viewModel: StartupViewModel, private val kind: Int) : QonversionEntitlementsCallback {

    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        val isPremium = entitlements["enhance_pro"]?.isActive == true
        if (kind == 0) {
            if (isPremium) EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
            viewModel.restoreState.onNext(isPremium)
        } else {
            StartupViewModel.applyPremiumAndRestore(viewModel, isPremium)
        }
    }

    override fun onError(error: QonversionError) {
        if (kind == 0) viewModel.restoreState.onNext(false) else viewModel.loginState.onNext(false)
    }
}
