/*
 * Builds view holders for a recycler list in which every row uses one of three layouts, chosen
 * once by the viewType given to the constructor. For the layouts built by hand, the code looks up
 * each required child view in turn, wraps the found views in a binding, and wraps that binding in
 * a MultiTypeViewHolder tied to this adapter. If a child view is absent, creation stops with a
 * NullPointerException that names the first view it could not find.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.CardRowBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemFeatureBinding
import app.ui.UiHelpers
import com.ai.enhance.R

class DemoAdapter(context : Context, items : ArrayList<*>,
                  val viewType : Int) : BaseRecyclerAdapter(context, items) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder {
        // The layout is chosen by the adapter's own viewType field, not by the viewType parameter,
        // so every row of one adapter instance shares a layout.
        return when(this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_process, parent, false)
                // id reported if a required child view is missing
                var missingId = R.id.ivProcessItemIcon
                val image = UiHelpers.findView(R.id.ivProcessItemIcon, view) as AppCompatImageView?
                if (image != null) {
                    // missingId moves forward just before each lookup, so when a lookup returns
                    // null it already holds that view's id. For example, if the icon is found but
                    // the state image is not, the message names ivProcessItemState.
                    missingId = R.id.ivProcessItemState
                    val secondImage = UiHelpers.findView(R.id.ivProcessItemState, view) as AppCompatImageView?
                    if (secondImage != null) {
                        missingId = R.id.tvProcessItemTitle
                        val text = UiHelpers.findView(R.id.tvProcessItemTitle, view) as TextView?
                        if (text != null) {
                            // The cast expects item_process to have a ConstraintLayout root; any
                            // other root throws ClassCastException instead of the missing-view
                            // error.
                            val binding = ItemFeatureBinding(view as ConstraintLayout, image, secondImage, text, 0)
                            return MultiTypeViewHolder(this, binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val binding = CardRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                MultiTypeViewHolder(this,binding)
            }
            else -> {
                // Any viewType other than 0 or 1 lands here and builds a row from
                // item_history_thumb.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_thumb, parent, false)
                var missingId = R.id.cvHistoryThumb
                val card = UiHelpers.findView(R.id.cvHistoryThumb, view) as CardView?
                if (card != null) {
                    missingId = R.id.ivHistoryThumb
                    val image = UiHelpers.findView(R.id.ivHistoryThumb, view) as AppCompatImageView?
                    if (image != null) {
                        val binding = ItemCardBinding(view as ConstraintLayout, card, image, 1)
                        return MultiTypeViewHolder(this, binding)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
