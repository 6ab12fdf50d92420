package startup

import app.encoding.ViewUtils
import com.ai.enhance.views.initial.InitialActivity

/** Shows the start button once the intro animation has run. */
class DelayedNavigation(private val activity: InitialActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (!activity.isFinishing) ViewUtils.show(activity.binding().btnInitial)
    }
}
