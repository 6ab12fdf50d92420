package app.ui.base

import android.view.View

/** A tap on a list row: the row's view, the item it shows and its position. */
data class ItemClickEvent(val view: View?, val item: Any?, val position: Int)
