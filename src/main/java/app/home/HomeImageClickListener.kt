package app.home

import app.ui.compare.ImageClickListener
import com.ai.enhance.models.adapterModel.HomeItem

/** A home row's split view: a tap on either image opens the feature, like a tap on the row. */
class HomeImageClickListener(
    val homeItem: HomeItem?,
    val adapter: HomeItemAdapter,
    val holder: HomeItemViewHolder,
    val position: Int
) : ImageClickListener
