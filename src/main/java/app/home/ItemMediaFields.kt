package app.home

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.ItemMediaBinding
import com.ai.enhance.base.customviews.MBSplitImageView

// A home row (item_media) in ItemMediaBinding's second form, under the layout's view names.

/** The change-background thumbnail. */
val ItemMediaBinding.thumbnail: AppCompatImageView
    get() = queen

/** The before/after split view. */
val ItemMediaBinding.badge: MBSplitImageView
    get() = rolls as MBSplitImageView

val ItemMediaBinding.titleText: TextView
    get() = blooper

val ItemMediaBinding.subtitleText: TextView
    get() = royce
