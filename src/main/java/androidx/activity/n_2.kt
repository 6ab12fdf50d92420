/*
 * Defers a runnable until the activity's next draw. It stops listening to draws once a fully drawn
 * report exists, or once 10 seconds have passed since creation. a(view) registers the draw
 * listener only once. Before that, execute posts m_2 branch 0 to the next animation frame; after
 * it, execute stores the runnable and forces a redraw. Removing the listener is posted to run()
 * instead of done inside onDraw, where the view tree observer rejects removal.
 */
package androidx.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class n_2(val d: ComponentActivity) : l_2, ViewTreeObserver.OnDrawListener,
    Runnable {

    /**
     * Cleared before removal is posted, so later execute calls go back to the postOnAnimation
     * path.
     */
    var c = false

    // Draws are watched for at most 10 seconds after creation.
    val a = SystemClock.uptimeMillis() + 10000
    var b: Runnable? = null

    fun a(view: View) {
        if (c) return

        c = true
        view.viewTreeObserver.addOnDrawListener(this)
    }

    override fun execute(runnable: Runnable) {
        b = runnable
        val decorView = d.window.decorView
        if (c) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(m_2(this, 0))
        }
    }

    override fun onDraw() {
        if (b != null) {
            b!!.run()
            b = null
            val value = d.fullyDrawnReporter.isFullyDrawnReported
            if (value) {
                c = false
                d.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > a) {
            c = false
            d.window.decorView.post(this)
        }
    }

    override fun run() {
        d.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
