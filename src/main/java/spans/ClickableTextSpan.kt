package spans

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ai.enhance.models.common.ClickableText

/** A link inside a text: drawn in the given colour, underlined, and runs the text's action when tapped. */
class ClickableTextSpan(
    private val clickableText: ClickableText,
    private val activity: Activity,
    private val color: Int,
    private val textView: TextView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickableText.action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = true
    }
}
