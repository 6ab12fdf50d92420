// Declaration-only stand-in for androidx core ViewCompat.UnhandledKeyEventManager (viewcompat.UnhandledKeyState) so merged code compiles.
package viewcompat

import android.util.SparseArray
import java.lang.ref.Reference

class UnhandledKeyState {
    @JvmField
    var trackedViews: Any? = null

    @JvmField
    var capturedKeys: SparseArray<*>? = null

    @JvmField
    var lastEvent: Reference<*>? = null

    companion object {
        @JvmField
        val listenerViews: ArrayList<Any?>? = null
    }
}
