package app.ui.timer

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread every [periodMs] ms from [start] until [cancel]. */
class RepeatingTimer(private val action: () -> Unit, private val periodMs: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, periodMs)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, periodMs)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
