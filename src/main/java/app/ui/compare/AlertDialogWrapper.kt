package app.ui.compare

import android.app.Dialog
import android.content.Context

/**
 * The app's dialog; kind tells what it holds (1: the loading dialog, 3: the photo preview, 0: an
 * alert from AlertDialogBuilder). Its content is set by whoever makes it.
 */
class AlertDialogWrapper(val kind: Int, context: Context) : Dialog(context)
