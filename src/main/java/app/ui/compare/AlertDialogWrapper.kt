package app.ui.compare

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window

/**
 * The app's plain dialog without a title; kind 1 is the loading dialog and kind 3 the preview,
 * which fills the screen (its own views around the card take the outside taps).
 */
class AlertDialogWrapper(val kind: Int, context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (kind == 1) {
            setCancelable(false)
        }
    }

    override fun show() {
        super.show()
        if (kind == 3) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
