/*
 * Runs one step of the creating screen's sequence on the fragment, chosen by an integer code, and
 * is posted to the main-thread Handler, which includes code 1 posting code 2.
 */
package app.creating.listeners

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.ai.enhance.R
import app.ui.binding.FragmentCreatingAndExportBinding
import com.ai.enhance.views.main.creating.CreatingAndExportFragment

class FragmentActionRunnable(
    private val fragment: CreatingAndExportFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            // Code 1 stops and drops the fragment's timer; if the process was cancelled, it shows
            // the failed text and finishes three seconds later through code 2.
            1 -> {
                fragment.virtualTimer?.cancel()
                fragment.virtualTimer?.purge()
                fragment.virtualTimer = null
                if (fragment.isCancel) {
                    fragment.getBinding<FragmentCreatingAndExportBinding>().switcher.setText(fragment.getString(R.string.failed))
                    Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable(fragment, 2), 3000)
                }
                else fragment.virtualTimer = null
            }
            2 -> {
                fragment.finishProcess()
            }
            // Code 3 removes every "..." from the shown text without animation, so "Saving..."
            // becomes "Saving".
            3 -> {
                fragment.getBinding<FragmentCreatingAndExportBinding>().switcher.setCurrentText(
                    (fragment.getBinding<FragmentCreatingAndExportBinding>().switcher.currentView as TextView).text.toString()
                        .replace(
                            "...",
                            ""
                        )
                )
            }
            // Code 4 adds one dot per run, so three runs turn "Saving" into "Saving...".
            4 -> {
                fragment.getBinding<FragmentCreatingAndExportBinding>().switcher.setCurrentText(
                    (fragment.getBinding<FragmentCreatingAndExportBinding>().switcher.currentView as TextView).text.toString() + "."
                )
            }
            0 -> {
                fragment.virtualTimer?.cancel()
                fragment.virtualTimer?.purge()
                fragment.virtualTimer = null
                fragment.finishProcess()
            }
            else -> {
                // Every code other than 0 through 4 opens the subscription screen.
                fragment.openSubscription()
            }
        }
    }
}
