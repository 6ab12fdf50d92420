package app.encoding

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.Window
import androidx.core.animation.doOnEnd
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import io.reactivex.rxjava3.core.Observable

/** Small view helpers shared by the screens. */
object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** The size in pixels of this many dp. */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** Runs the action on each tap of the view. */
    fun onClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    /** Lays the window's content under the system bars and hides them, or shows them again. */
    fun setFullScreen(window: Window, fullScreen: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Grows the view's width from one dp size to another over the duration in ms; emits once at the end. */
    fun animateMask(view: View, fromDp: Float, toDp: Float, duration: Long): Observable<Unit> = Observable.create { emitter ->
        val animator = ValueAnimator.ofFloat(dpToPx(view.context, fromDp), dpToPx(view.context, toDp))
        animator.duration = duration
        animator.addUpdateListener {
            view.layoutParams = view.layoutParams.apply { width = (it.animatedValue as Float).toInt() }
        }
        animator.doOnEnd {
            emitter.onNext(Unit)
            emitter.onComplete()
        }
        animator.start()
    }
}
