/*
 * Holder with a ConstraintLayout root; adapters call bind with the position, the selection flag,
 * the item (possibly null) and a context.
 */
package app.ui.base

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder (view: ConstraintLayout): RecyclerView.ViewHolder(view) {
    abstract fun bind(position: Int, selectionMode: Boolean, item: Any?, context: Context)
}
