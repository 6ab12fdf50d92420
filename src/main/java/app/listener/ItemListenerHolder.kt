/*
 * Each plan row comes from inflating a ResultCard layout into a MultiTypeViewHolder tied to this
 * adapter. The items are copied into a new ArrayList before the base class gets them, so later
 * changes to the caller's list leave the rows alone.
 */
package app.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.MultiTypeViewHolder
import app.ui.base.BaseSingleTypeAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.ResultCardBinding

/** The subscription plans' adapter (first paywall page): ResultCard rows, taps on itemSubject. */
class ItemListenerHolder(context: Context, items: MutableList<*>) : BaseSingleTypeAdapter(context, ArrayList(items)) {

    /**
     * viewType is ignored, so every row is the same ResultCard layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        MultiTypeViewHolder(this, ResultCardBinding.inflate(LayoutInflater.from(parent.context), parent))
}
