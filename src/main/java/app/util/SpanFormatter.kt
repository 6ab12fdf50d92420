package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ai.enhance.R

object SpanFormatter {
    /** Shows [text] in [textView] with its first occurrence of [part] in the app's blue. */
    fun format(textView: TextView, text: String, part: String) {
        val span = SpannableString(text)
        val start = text.indexOf(part)
        if (start >= 0 && part.isNotEmpty()) {
            span.setSpan(
                ForegroundColorSpan(textView.context.getColor(R.color.y2_4)),
                start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = span
    }
}
