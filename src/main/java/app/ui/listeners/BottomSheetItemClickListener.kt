package app.ui.listeners

/** Told which item of a bottom sheet was tapped. */
interface BottomSheetItemClickListener {
    fun onItemClick(position: Int)
}
