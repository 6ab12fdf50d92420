// Declaration-only stand-in for an AppLovin ad view internal (R8-renamed app.ui.base.a_2) so merged code compiles.
package app.ui.base

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class a_2 {
    companion object {
        @JvmStatic
        fun g(target: a_2?, view: View): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        @JvmStatic
        fun h(
            target: a_2?,
            container: FrameLayout?,
            view: View?,
            observer: ViewTreeObserver?,
            listener: ViewTreeObserver.OnGlobalLayoutListener?
        ): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
