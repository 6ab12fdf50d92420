package app.creating.listeners

import com.ai.enhance.views.main.creating.CreatingAndExportFragment
import java.util.TimerTask

/**
 * Kind 0 animates the progress text's trailing dots from the fragment's timer: three ticks add a
 * dot each (FragmentActionRunnable 4), the fourth strips the "..." (3), on the main thread.
 */
class ProgressTextTask(
    private val fragment: CreatingAndExportFragment,
    private val kind: Int
) : TimerTask() {
    private var ticks = 0

    override fun run() {
        val action = if (ticks % 4 == 3) 3 else 4
        ticks++
        fragment.activity?.runOnUiThread(FragmentActionRunnable(fragment, action))
    }
}
