package utils

import android.view.View
import android.widget.TextView
import app.encoding.ViewUtils

/** The split view's view helpers: show and hide are the shared ViewUtils ones. */
object ViewVisibilityHelper {
    fun show(view: View) = ViewUtils.show(view)

    fun hide(view: View) = ViewUtils.hide(view)

    /** The same padding on all four sides, in pixels. */
    fun setTextPadding(view: TextView, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /** Runs the action with the view on each tap. */
    fun setClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
