package app.demo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.MultiTypeViewHolder
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.CardRowBinding
import com.ai.enhance.models.adapterModel.DemoItem

class DemoAdapter(context: Context, pItems: ArrayList<DemoItem>) : BaseRecyclerAdapter(context, pItems) {
  /**
   * viewType is ignored: every row, whatever its type, is built from the same card row binding.
   */
  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val myLayoutInflater = LayoutInflater.from(parent.context)
    val cardRowBinding = CardRowBinding.inflate(myLayoutInflater, parent)
    return MultiTypeViewHolder(this, cardRowBinding)
  }
}
