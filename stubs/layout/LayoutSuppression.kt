// Declaration-only stand-in for androidx transition ViewGroupUtils (layout.LayoutSuppression) so merged code compiles.
package layout

import android.view.ViewGroup

object LayoutSuppression {
    @JvmStatic
    fun suppressLayout(group: ViewGroup, suppress: Boolean) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
