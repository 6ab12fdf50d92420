/*
 * Builds the gallery screen's view binding. It inflates the layout with no parent and looks up
 * each required child by id. Any missing child stops the build with a NullPointerException that
 * names the resource, so a binding is returned only when all four children are found.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ItemMediaBinding
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ai.enhance.R
import com.ai.enhance.databinding.FragmentGalleryBinding
import app.ui.UiHelpers

object GalleryBindingInflater : Function1<LayoutInflater, FragmentGalleryBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentGalleryBinding {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // caller has to place it.
        val rootView = inflater.inflate(R.layout.fragment_gallery, null, false)
        val optionsSegment = UiHelpers.findView(R.id.optionsSegment, rootView) as SegmentedButtonGroup?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.optionsSegment)
            )
          )

        val galleryItem = UiHelpers.findView(R.id.galleryItem, rootView) as View?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.galleryItem)
            )
          )
        // The galleryItem view is not stored as a plain view but wrapped in the item media
        // binding.
        val itemMediaBinding = ItemMediaBinding.bind(galleryItem)
        val tvTitle = UiHelpers.findView(R.id.tvTitle, rootView) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.tvTitle)
            )
          )
        val viewPagerFeatures = UiHelpers.findView(R.id.viewPagerFeatures, rootView) as ViewPager2?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.viewPagerFeatures)
            )
          )

        // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
        // with a ClassCastException.
        return FragmentGalleryBinding(
            rootView as ConstraintLayout,
            optionsSegment,
            itemMediaBinding,
            tvTitle,
            viewPagerFeatures
        )
    }

}
