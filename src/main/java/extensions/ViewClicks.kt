package extensions

import android.view.View
import app.encoding.ViewUtils

/** Runs the action on each tap of the view. */
fun View.setClickListener(action: () -> Unit) {
    ViewUtils.onClick(this, action)
}
