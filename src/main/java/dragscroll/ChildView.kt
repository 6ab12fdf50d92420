/*
 * Pairs a view with its position attributes, which default when omitted; copyWithPositionAttr
 * replaces only the attributes.
 */
package dragscroll

import android.view.View

data class ChildView @JvmOverloads constructor(val view: View, val positionAttr: PositionAttr = PositionAttr()) {
    companion object {
        inline fun ChildView.copyWithPositionAttr(positionAttr: PositionAttr) = copy(positionAttr = positionAttr)
    }
}
