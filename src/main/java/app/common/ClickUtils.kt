package app.common

import android.view.View

object ClickUtils {
    /** Runs [listener] with the view on each tap of it. */
    fun setClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }
}
