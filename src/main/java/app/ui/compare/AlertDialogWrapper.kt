package app.ui.compare

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * The app's plain dialog; kind picks its role. Kind 1 is the loading dialog that
 * app.interop.TypedDelegate(context) builds for the base fragments: no title, a transparent window
 * so only the content's progress indicator shows over the dimmed screen, and no cancel by back or
 * outside touch (the screen ends it with cancel(), which still reaches its cancel listener). Kind 3
 * is the preview card: no title, and it fills the screen. Other kinds are plain dialogs.
 */
open class AlertDialogWrapper(@JvmField val kind: Int, context: Context) : Dialog(context) {

    init {
        if (kind == LOADING) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        if (kind == PREVIEW) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /** The preview fills the screen: its own views around the card take the outside taps. */
    override fun show() {
        super.show()
        if (kind == PREVIEW) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        const val LOADING = 1
        const val PREVIEW = 3
    }
}
