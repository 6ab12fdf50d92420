package app.encoding

import android.view.View

/** Shows the view (the result screen's name for it). */
fun View.makeVisibility() {
    visibility = View.VISIBLE
}
