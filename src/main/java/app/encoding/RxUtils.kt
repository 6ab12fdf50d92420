package app.encoding

import android.app.Activity

/** The screen's width in pixels. */
object RxUtils {
    @JvmStatic
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
