package app.encoding

import android.app.Activity
import java.io.InputStream

/** Reads what is left of a stream into a byte array (InputStream.readBytes); the screen's width in pixels. */
object RxUtils {
    @JvmStatic
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels


    @JvmStatic
    fun readBytes(stream: InputStream): ByteArray = o3_2.x(stream)
}
