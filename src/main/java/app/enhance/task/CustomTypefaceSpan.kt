/*
 * Span that swaps in a given typeface for both drawing and measuring, and fakes bold or italic on
 * the paint when the old typeface had a style the new one lacks.
 */
package app.enhance.task

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    companion object {
        fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            // A paint without a typeface counts as NORMAL, so nothing is faked.
            oldStyle = if (old == null) {
                Typeface.NORMAL
            } else {
                old.style
            }

            // Styles the old typeface had but the new one lacks are simulated on the paint
            val fake = oldStyle and tf.style.inv()
            // Example: old BOLD_ITALIC (3) and new BOLD (1) give fake = 3 and ~1 = 2, so only the
            // italic skew is applied.
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
