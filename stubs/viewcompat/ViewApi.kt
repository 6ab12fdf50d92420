// Declaration-only stand-in for core's ViewCompat.getTransitionName (viewcompat.ViewApi) so merged code compiles.
package viewcompat

import android.view.View

object ViewApi {
    @JvmStatic
    fun transitionName(view: View): String? = throw UnsupportedOperationException("declaration-only stand-in")
}
