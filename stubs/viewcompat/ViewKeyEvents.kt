// Declaration-only stand-in for androidx core ViewCompat unhandled-key dispatch (viewcompat.ViewKeyEvents) so merged code compiles.
package viewcompat

import android.view.KeyEvent
import android.view.View
import java.util.WeakHashMap

object ViewKeyEvents {
    @JvmField
    val views: WeakHashMap<Any?, Any?>? = null

    @JvmStatic
    fun dispatchUnhandled(view: View?, event: KeyEvent): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
