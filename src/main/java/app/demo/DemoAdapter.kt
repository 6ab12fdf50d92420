/*
 * Recycler adapter over DemoItem rows. Each view holder wraps a newly inflated CardRowBinding and
 * is given this adapter.
 */
package app.demo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.MultiTypeViewHolder
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.CardRowBinding
import com.ai.enhance.models.adapterModel.DemoItem

class DemoAdapter(context: Context, items: ArrayList<DemoItem>) : BaseRecyclerAdapter(context, items) {
  /**
   * viewType is ignored, so every row uses the same card layout.
   */
  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val cardRowBinding = CardRowBinding.inflate(inflater, parent)
    return MultiTypeViewHolder(this, cardRowBinding)
  }
}
