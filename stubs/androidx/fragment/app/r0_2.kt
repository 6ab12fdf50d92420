// Declaration-only stand-in for fragment's FragmentTransition helpers (R8-renamed r0_2) so merged code compiles.
package androidx.fragment.app

import android.view.View
import java.util.ArrayList

class r0_2 {
    companion object {
        @JvmStatic
        fun a(visibility: Int, views: ArrayList<View>): Unit =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
