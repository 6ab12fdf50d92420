package app.export.result

import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.enhance.base.customviews.MBSplitImageView
import com.airbnb.lottie.LottieAnimationView
import com.otaliastudios.zoom.ZoomLayout
import app.ui.binding.FragmentExportResultBinding
import app.ui.UiHelpers

/**
 * The object itself is the inflate function handed to BaseBindingFragment, so it must return a
 * fully populated binding or throw.
 */
object ExportResultBindingInflater : (LayoutInflater) -> FragmentExportResultBinding {
    override fun invoke(inflater: LayoutInflater): FragmentExportResultBinding {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        val view = inflater.inflate(2131558492, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131362108
        // Each lookup is nested, so the first null result jumps straight to the throw while id
        // still holds that view's id.
        val card = UiHelpers.findView(2131362108, view) as CardView?
        if (card != null) {
            id = 2131362370
            val progress = UiHelpers.findView(2131362370, view) as LottieAnimationView?
            if (progress != null) {
                id = 2131362373
                val zoomHint = UiHelpers.findView(2131362373, view) as LottieAnimationView?
                if (zoomHint != null) {
                    id = 2131362635
                    val splitImageView = UiHelpers.findView(2131362635, view) as MBSplitImageView?
                    if (splitImageView != null) {
                        id = 2131362865
                        val zoomLayout = UiHelpers.findView(2131362865, view) as ZoomLayout?
                        if (zoomLayout != null) {
                            return FragmentExportResultBinding(
                                view as ConstraintLayout, card, progress, zoomHint, splitImageView, zoomLayout
                            )
                        }
                    }
                }
            }
        }
        // Only the first missing view is named; lookups after it are never made.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
