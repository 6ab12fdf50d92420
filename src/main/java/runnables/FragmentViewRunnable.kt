package runnables

import android.view.View
import androidx.fragment.app.Fragment

/** Kind 1 hides the fragment's view with this id, when there is one. */
class FragmentViewRunnable(
    private val fragment: Fragment,
    private val viewId: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        fragment.view?.findViewById<View>(viewId)?.visibility = View.GONE
    }
}
