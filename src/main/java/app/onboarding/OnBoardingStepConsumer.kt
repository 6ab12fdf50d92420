/*
 * Moves the onboarding pager forward one page for each step event, except that at the sixth step
 * the user may leave for the main screen instead.
 */
package app.onboarding

import android.content.Intent
import app.enhance.task.EncryptedPreferences
import events.OnBoardingStepEvent as StepEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import io.reactivex.rxjava3.functions.Consumer

class OnBoardingStepConsumer(val activity: OnBoardingActivity) : Consumer<StepEvent> {

    override fun accept(data: StepEvent) {
        val step = data.position + 1
        // Position 5 gives step 6; if preferences are null both checks fail and the pager simply
        // advances.
        if (step == 6) {
            val storage = EncryptedPreferences
            // A missing key counts as a free try still active.
            val freeTryActive = storage.preferences?.getBoolean(PreferencesKeys.FreeTryActive.key, true)
            // Leave the onboarding once the free try is used up or premium is active.
            if (freeTryActive == false ||
                storage.preferences?.getBoolean(PreferencesKeys.Premium.key, false) == true
            ) {
                // The tutorial flag is cleared before leaving, and finishAffinity also closes
                // activities of the same affinity below this one in the task.
                storage.put(false, PreferencesKeys.TutorialActive.key)
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
                return
            }
        }
        activity.binding.pager.setCurrentItem(step, true)
    }
}
