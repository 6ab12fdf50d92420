package startup

import android.content.Intent
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.initial.InitialActivity
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 takes the start button's taps to onboarding; kinds 1 (restore) and 2 (login) leave the
 * launch screen for the main screen once the tutorial has been seen.
 */
class StateConsumer(private val activity: InitialActivity, private val kind: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        if (kind == 0) {
            activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
            activity.finish()
        } else if (EncryptedPreferences.get(PreferencesKeys.TutorialActive.key, true) == false) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
