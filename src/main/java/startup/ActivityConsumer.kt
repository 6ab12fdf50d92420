package startup

import io.reactivex.rxjava3.functions.Consumer
import com.ai.enhance.views.initial.InitialActivity

/** The trial eligibility's answer ends the launch as a restore does. */
class ActivityConsumer(private val activity: InitialActivity) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        StateConsumer(activity, 1).accept(t)
    }
}
