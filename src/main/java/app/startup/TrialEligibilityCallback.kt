/*
 * Receives a Qonversion intro-eligibility result and turns it into one boolean on trialState.
 * onSuccess and onError both push a value, so a subscriber waiting on trialState gets an answer on
 * either path.
 */
package app.startup

import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.eligibility.QEligibility
import com.qonversion.android.sdk.dto.eligibility.QIntroEligibilityStatus
import com.qonversion.android.sdk.listeners.QonversionEligibilityCallback

/** Stores whether the weekly free trial is open to this user, then reports it on trialState. */
class TrialEligibilityCallback(private val viewModel: StartupViewModel) : QonversionEligibilityCallback {

    override fun onSuccess(eligibilities: Map<String, QEligibility>) {
        // A missing product entry, or any status other than Eligible, gives false.
        val eligible = eligibilities["1_week_subscription_free"]?.status == QIntroEligibilityStatus.Eligible
        EncryptedPreferences.put(eligible, PreferencesKeys.FreeTryActive.key)
        viewModel.trialState.onNext(eligible)
    }

    /**
     * The stored FreeTryActive value is left untouched here; only the stream reports false.
     */
    override fun onError(error: QonversionError) {
        viewModel.trialState.onNext(false)
    }
}
