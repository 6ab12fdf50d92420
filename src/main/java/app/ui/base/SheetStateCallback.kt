/*
 * Keeps the web sheet expanded while its page is scrolled away from the top, and dismisses the
 * dialog once the sheet is hidden.
 */
package app.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback constructor(
    private val sheetView: WebBottomSheetView,
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // A drag that begins while scrollOffset is above 0 is set back to EXPANDED, so the sheet
        // stays put until the page is at its top.
        if (newState == BottomSheetBehavior.STATE_DRAGGING && sheetView.scrollOffset > 0) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheetView.dialog.dismiss()
        }
    }
}
