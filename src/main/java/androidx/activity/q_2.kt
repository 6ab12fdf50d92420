/*
 * Supplies lazily built parts of a ComponentActivity, chosen by c. Branch 0 builds a saved-state
 * ViewModel factory, and branch 1 reports the activity fully drawn. Branch 2 builds a
 * FullyDrawnReporter on an n_2 executor whose callback reruns branch 1. Any other c builds an
 * OnBackPressedDispatcher.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.SavedStateViewModelFactory

import kotlin.jvm.functions.Function0

/**
 * Builds or runs one of several parts of the activity [d], chosen by [c].
 */
class q_2(val d: ComponentActivity, val c: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        when (c) {
            // A null intent passes null extras instead of throwing.
            0 -> return SavedStateViewModelFactory(d.application, d, if (d.intent != null) d.intent.extras else null)
            1 -> d.reportFullyDrawn()
            2 -> return FullyDrawnReporter(
                n_2(d),
                { q_2(d, 1).invoke() }
            )
            else -> {
                val g = OnBackPressedDispatcher(d_2(d, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    // Observer attachment always happens on the main thread. A call from another
                    // thread posts r_2 there, so g can be returned before it is attached.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(r_2(d, 0, g))
                    } else {
                        d.addObserverForBackInvoker(g)
                    }
                }
                return g
            }
        }
        // Only branch 1 reaches this line, so it returns Unit.
        return Unit
    }
}
