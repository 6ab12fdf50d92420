/*
 * Adapter for a single view-holder type that adds a selection mode. After enableSelection, each
 * bind passes true for selectionMode. selectItem then clears the selected flag on every
 * SelectionItem and sets it on the one at the given position.
 */
package app.ui.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ai.enhance.models.adapterModel.SelectionItem

abstract class BaseSingleTypeAdapter constructor(context: Context, items: ArrayList<*>) : BaseRecyclerAdapter(context, items) {

    private var selectionMode: Boolean = false

    /**
     * Used to bind the items to the viewholder.
     */
    final override fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        context?.let {
            holder.bind(position, selectionMode, items.getOrNull(position), it)
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BaseViewHolder, position)
    }

    fun selectItem(position: Int) {
        if (selectionMode) {
            // With selection off, a tap only triggers a rebind; with it on, items must be
            // SelectionItem or null and position must lie inside the list.
            selectionALL(position)
        }
        notifyDataSetChanged()
    }

    private fun selectionALL(position: Int) {
        items.forEach {
            (it as SelectionItem<*>?)?.apply {
                selected = false
            }
        }
        (items[position] as SelectionItem<*>?)?.apply {
            selected = true
        }
    }

    fun enableSelection() {
        selectionMode = true
        notifyDataSetChanged()
    }
}
