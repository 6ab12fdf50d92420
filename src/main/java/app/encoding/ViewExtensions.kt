package app.encoding

import android.graphics.Typeface
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room. */
fun View.hide() {
    visibility = View.GONE
}

/** The size in pixels of this many dp on the view's screen. */
fun View.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** Shows the view. */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room. */
fun View.makeGone() {
    visibility = View.GONE
}

/** Runs the action on a tap; taps within 600 ms of the last handled one are ignored. */
fun View.singleClick(action: () -> Unit) {
    var last = -1L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last < 0 || now - last >= 600) {
            last = now
            action()
        }
    }
}

/** Runs the action with the view on each tap. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Sets the given margins in dp; a null one stays as it is. */
fun View.setMargins(left: Float?, top: Float?, right: Float?, bottom: Float?) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = ViewUtils.dpToPx(context, it).toInt() }
    top?.let { params.topMargin = ViewUtils.dpToPx(context, it).toInt() }
    right?.let { params.rightMargin = ViewUtils.dpToPx(context, it).toInt() }
    bottom?.let { params.bottomMargin = ViewUtils.dpToPx(context, it).toInt() }
    layoutParams = params
}

/** Shows the text with each of the highlighted parts in bold. */
fun TextView.setContent(text: String, vararg highlighted: String) {
    val content = SpannableString(text)
    for (part in highlighted) {
        val start = text.indexOf(part)
        if (part.isEmpty() || start < 0) continue
        content.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = content
}
