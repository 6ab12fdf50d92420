/*
 * Logs root-check messages to logcat under one tag, as info or error.
 */
package util

import android.util.Log

/** The root checks' log. */
object RootLog {
    fun info(message: String) {
        Log.i("RootCheck", message)
    }

    fun error(message: String) {
        Log.e("RootCheck", message)
    }
}
