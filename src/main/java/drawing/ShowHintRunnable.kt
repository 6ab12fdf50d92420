package drawing

import android.widget.Toast
import com.ai.enhance.R
import com.ai.enhance.views.main.draw.DrawFragment

/** The draw screen's first-open hint (kind 0): tells the user to paint over what to remove. */
class ShowHintRunnable(private val fragment: DrawFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The screen may be gone by the time the delayed hint runs.
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.draw_hint, Toast.LENGTH_LONG).show()
    }
}
