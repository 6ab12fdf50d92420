package app.ui.compare

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * The app's plain dialog; kind picks its role. Kind 1 is the loading dialog that
 * app.interop.TypedDelegate(context) builds for the base fragments: no title, a transparent window
 * so only the content's progress indicator shows over the dimmed screen, and no cancel by back or
 * outside touch (the screen ends it with cancel(), which still reaches its cancel listener). Other
 * kinds (3: the preview card) are plain dialogs that their owners set up.
 */
open class AlertDialogWrapper(@JvmField val kind: Int, context: Context) : Dialog(context) {

    init {
        if (kind == LOADING) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val LOADING = 1
    }
}
