/*
 * Reacts to the purchase result strings from the onboarding view model. On "success" it logs
 * analytics and records trial data when the free weekly product was bought while the trial flag is
 * set. It then marks the tutorial finished and swaps the onboarding task for the main screen.
 * "user_cancel" is ignored, and any other string is shown as an alert whose single action does
 * nothing.
 */
package app.onboarding.pro

import app.common.AnalyticsLogger
import app.enhance.task.EncryptedPreferences as PreferencesUtils
import android.content.Intent
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import io.reactivex.rxjava3.functions.Consumer

class SubscriptionResultConsumer(val fragment: OnBoardingProFirstFragment) :
    Consumer<String> {
    override fun accept(onboardingEvent: String) {
        if (onboardingEvent == "success") {
            AnalyticsLogger.logIapEvent(IAPEvent.Tutorial, fragment.requireContext())

            val skuId = fragment.viewModel.selectedProduct?.skuDetail?.sku

            // The free week counts as a trial only while the trial flag is still set
            var trialLogged = false
            if (skuId == "1_week_subscription_free_android_enhance") {
                val freeTryActive = PreferencesUtils.preferences
                    ?.getBoolean(PreferencesKeys.FreeTryActive.key, true)
                // An unstored flag reads as true; if the preferences object is null, the result is
                // null and the purchase is not treated as a trial.
                if (freeTryActive == true) {
                    AnalyticsLogger.logPurchase(fragment.requireContext(), "free_trial")

                    PreferencesUtils.put(true, PreferencesKeys.FirstFreeTry.key)
                    // The trial start is saved as epoch milliseconds from the system clock.
                    PreferencesUtils.put(System.currentTimeMillis(), PreferencesKeys.FirstFreeTryDate.key)
                    trialLogged = true
                }
            }
            // Otherwise the purchase is logged under the product's sku, or under an empty string
            // if no product was recorded.
            if (!trialLogged) {
                AnalyticsLogger.logPurchase(
                    fragment.requireContext(),
                    fragment.viewModel.selectedProduct?.skuDetail?.sku.orEmpty()
                )
            }

            fragment.countdownTimer?.cancel()

            PreferencesUtils.put(false, PreferencesKeys.TutorialActive.key)

            // The cast throws if the fragment is detached or hosted by another activity;
            // finishAffinity also closes the activities below this one in the task, so back does
            // not return to onboarding.
            val activity = fragment.activity as OnBoardingActivity
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        } else if (onboardingEvent != "user_cancel") {
            val message = onboardingEvent + "\n\n" + fragment.getString(2132017632)
            val model = AlertModel(
                message = message,
                actionFirst = UnitFunction,
                type = AlertType.SINGLE
            )
            fragment.viewModel.alerts.onNext(model)
        }
    }
}
