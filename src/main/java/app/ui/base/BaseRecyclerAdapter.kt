package app.ui.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import events.EventBus

/**
 * Holds an untyped item list. Every holder from createItemViewHolder must extend BaseViewHolder,
 * or the cast in onBindViewHolder throws.
 */
abstract class BaseRecyclerAdapter(val context: Context?, items: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any?> = items

    val itemSubject = EventBus.create<ItemClickEvent>()

    /**
     * Used to bind the items to the viewholder.
     */
    open fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        context?.let {
            // Nothing is bound while context is null. getOrNull passes null for an out-of-range
            // position, and selection mode is always false here.
            holder.bind(position, false, items.getOrNull(position), it)
        }
    }

    fun updateItems(pList: List<Any?>) {
        // Copies the caller's list, so later changes to it don't reach the adapter. Then does a
        // full refresh.
        items = pList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Used to create the viewholders.
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    /**
     * Returns the size of items
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds the item at the given position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BaseViewHolder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }
}
