/*
 * Inflates the export result layout without a parent and builds a FragmentExportResultBinding from
 * its ConstraintLayout root and five child views. The lookups are nested, so the first view that
 * comes back null ends the chain and no binding is built. Before each lookup, `id` is set to the
 * view about to be looked up, so the thrown message names exactly that view. The root is cast to
 * ConstraintLayout, so the layout's top-level view must be one.
 */
package app.export.result

import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBSplitImageView
import com.airbnb.lottie.LottieAnimationView
import com.otaliastudios.zoom.ZoomLayout
import app.ui.binding.FragmentExportResultBinding
import app.ui.UiHelpers

object ExportResultBindingInflater : (LayoutInflater) -> FragmentExportResultBinding {
    override fun invoke(inflater: LayoutInflater): FragmentExportResultBinding {
        // Passing a null parent with attachToRoot false returns the layout's own root, detached,
        // so the caller decides where it goes.
        val view = inflater.inflate(R.layout.fragment_export_result, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.cvExportResult
        val card = UiHelpers.findView(R.id.cvExportResult, view) as CardView?
        if (card != null) {
            id = R.id.lavExportResultProgress
            val progress = UiHelpers.findView(R.id.lavExportResultProgress, view) as LottieAnimationView?
            if (progress != null) {
                id = R.id.lavExportResultZoom
                val zoomHint = UiHelpers.findView(R.id.lavExportResultZoom, view) as LottieAnimationView?
                if (zoomHint != null) {
                    id = R.id.mbSplitImageView
                    val splitImageView = UiHelpers.findView(R.id.mbSplitImageView, view) as MBSplitImageView?
                    if (splitImageView != null) {
                        id = R.id.zlExportResultZoomContainer
                        val zoomLayout = UiHelpers.findView(R.id.zlExportResultZoomContainer, view) as ZoomLayout?
                        if (zoomLayout != null) {
                            return FragmentExportResultBinding(
                                view as ConstraintLayout, card, progress, zoomHint, splitImageView, zoomLayout
                            )
                        }
                    }
                }
            }
        }
        // `id` now holds the first id whose lookup returned null, and getResourceName turns it
        // into a readable resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
