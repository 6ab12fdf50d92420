package support

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/** Text helpers. */
object Helpers {
    /** Shows text in the view with each of the highlights (where they occur in it) in bold. */
    @JvmStatic
    fun highlight(view: TextView, text: String, highlights: Array<String>) {
        val spannable = SpannableString(text)
        for (part in highlights) {
            val start = text.indexOf(part)
            if (part.isNotEmpty() && start >= 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.text = spannable
    }
}
