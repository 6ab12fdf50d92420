/*
 * Builds view holders for selection lists and reports the QProduct of the selected entry. The
 * constructor's viewType picks one layout for every row. Layouts built by hand look up each
 * required child in turn and throw a NullPointerException naming the first one missing, while the
 * last layout comes from a binding's inflate. getSelectedProduct scans items for the selected
 * SelectionItem and unwraps the Qonversion QProduct held by its SubscriptionItem.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseSingleTypeAdapter
import app.ui.base.BaseViewHolder
import app.ui.binding.CardRowBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ItemFeatureBinding
import app.ui.binding.ResultCardBinding
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.qonversion.android.sdk.dto.products.QProduct
import app.ui.UiHelpers

class SelectionAdapter(context : Context, items : ArrayList<*>,
                       val viewType : Int) : BaseSingleTypeAdapter(context, items) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) : BaseViewHolder {
         // The layout is chosen by this.viewType, fixed at construction, rather than by the
         // parameter, so one adapter instance always inflates the same layout.
         return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_version, parent, false)
                // id reported if a required child view is missing
                var missingId = R.id.clVersionItem
                val layout = UiHelpers.findView(R.id.clVersionItem, view) as ConstraintLayout?
                if (layout != null) {
                    // missingId is set to the next id before that id is looked up, so a null
                    // result leaves it naming the absent view. If clVersionItem exists but
                    // tvVersionItem does not, the message reports tvVersionItem.
                    missingId = R.id.tvVersionItem
                    val text = UiHelpers.findView(R.id.tvVersionItem, view) as TextView?
                    if (text != null) {
                        val binding = ItemCardBinding(view as ConstraintLayout, layout, text, 0)
                        return MultiTypeViewHolder(this, binding)
                    }
                }
                // getResourceName turns the numeric id into its package:type/entry name, which
                // makes the message readable.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
             1 -> {
                 val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
                 var missingId = R.id.clLanguageItem
                 val layout = UiHelpers.findView(R.id.clLanguageItem, view) as ConstraintLayout?
                 if (layout != null) {
                     missingId = R.id.ivLanguageItemCheck
                     val image = UiHelpers.findView(R.id.ivLanguageItemCheck, view) as AppCompatImageView?
                     if (image != null) {
                         missingId = R.id.tvLanguageItemTitle
                         val text = UiHelpers.findView(R.id.tvLanguageItemTitle, view) as TextView?
                         if (text != null) {
                             val binding = CardRowBinding(view as ConstraintLayout, layout, image, text)
                             return MultiTypeViewHolder(this, binding)
                         }
                     }
                 }
                 val resourceName = view.resources.getResourceName(missingId)
                 throw NullPointerException("Missing required view with ID: " + resourceName)
             }
             2 -> {
                 val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
                 var missingId = R.id.ivFeatureItemCheck
                 val image = UiHelpers.findView(R.id.ivFeatureItemCheck, view) as AppCompatImageView?
                 if (image != null) {
                     missingId = R.id.ivFeatureItemIcon
                     val secondImage = UiHelpers.findView(R.id.ivFeatureItemIcon, view) as AppCompatImageView?
                     if (secondImage != null) {
                         missingId = R.id.tvFeatureItemTitle
                         val text = UiHelpers.findView(R.id.tvFeatureItemTitle, view) as TextView?
                         if (text != null) {
                             // Feature rows pass 1 as the last argument to ItemFeatureBinding,
                             // where DemoAdapter's process rows pass 0.
                             val binding = ItemFeatureBinding(view as ConstraintLayout, image, secondImage, text, 1)
                             return MultiTypeViewHolder(this, binding)
                         }
                     }
                 }
                 val resourceName = view.resources.getResourceName(missingId)
                 throw NullPointerException("Missing required view with ID: " + resourceName)
             }
             else -> {
                 // Any viewType other than 0, 1 or 2 lands here.
                 val binding = ResultCardBinding.inflate(LayoutInflater.from(parent.context), parent)
                 MultiTypeViewHolder(this,binding)
             }
        }
    }

    /**
     * Returns the pack of the first item whose selected flag is true, so if several are selected
     * the earliest wins. The result is null when nothing is selected or when that entry's item or
     * pack is null. Every entry checked must be a SelectionItem, and the selected entry's item
     * must be a SubscriptionItem, or the casts throw ClassCastException.
     */
    fun getSelectedProduct() : QProduct? {
        return (items.find { (it as SelectionItem<*>?)?.selected == true } as SelectionItem<*>?)?.item?.let { item ->
            (item as SubscriptionItem?)?.pack
        }
    }
}
