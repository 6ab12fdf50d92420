/*
 * Item decoration for a fixed three-column grid that sets each item's bottom offset and leaves the
 * other sides of the rect unchanged.
 */
package app.enhance.task

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val columns = 3
        var bottom = 0
        var isLastRow = false

        // Only items in the last row of the grid get the bottom spacing
        for (i in 2 downTo 0) {
            // Example: 7 items give 7 % 3 = 1, so only position 6 matches; 9 items give 0, which
            // counts as a full row, so positions 6 to 8 match.
            if (state.itemCount % columns == i) {
                val lastRowSize = if (i == 0) 3 else i
                for (j in lastRowSize downTo 1) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == state.itemCount - j) {
                        isLastRow = true
                        break
                    }
                }
            }
        }

        if (isLastRow) bottom = spacing

        outRect.bottom = bottom
    }
}
