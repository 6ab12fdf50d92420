/*
 * Wraps a click handler so that clicks arriving within 800 ms of the last accepted one are
 * dropped.
 */
package app.enhance.task

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val debounceMs = 800

    override fun onClick(v: View) {
        // The monotonic clock ignores wall-clock changes. Dropped clicks do not reset the timer,
        // so clicks at 0, 500 and 900 ms run the handler at 0 and 900.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMs) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
