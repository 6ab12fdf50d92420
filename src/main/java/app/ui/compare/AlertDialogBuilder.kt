/*
 * Builds a dialog in code: a vertical layout holding a bold title, the message when one is given
 * and an OK button, put into a kind 0 AlertDialogWrapper, which gets neither the loading nor the
 * preview setup. The caller shows dialog itself.
 */
package app.ui.compare

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.enhance.R

/** An alert with a title, an optional message and an OK button that closes it; not shown yet. */
class AlertDialogBuilder(context: Context, message: String?, title: String?, cancelable: Boolean) {

    val dialog: Dialog = AlertDialogWrapper(0, context)

    init {
        // 20dp in pixels, truncated; at density 2.75 that is 55, and the message's vertical
        // padding is 55 / 2 = 27.
        val padding = (context.resources.displayMetrics.density * 20).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = title
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
        })
        if (message != null) {
            content.addView(TextView(context).apply {
                text = message
                setPadding(0, padding / 2, 0, padding / 2)
            })
        }
        content.addView(Button(context).apply {
            setText(R.string.ok)
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setContentView(content)
        dialog.setCancelable(cancelable)
    }
}
