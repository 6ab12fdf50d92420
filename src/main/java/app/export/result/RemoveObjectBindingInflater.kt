/*
 * Inflates the remove-object export layout without a parent and builds a
 * FragmentExportResultRemoveObjectBinding from its ConstraintLayout root and nine child views. The
 * views are looked up one at a time, each nested inside the check that the previous one was found.
 * The first lookup that comes back null stops the chain, and the method falls through to the
 * exception. Before each lookup, `id` is set to that view's id, so the exception names the first
 * missing view rather than the last one tried. HandHintConsumer later reads the hand, both hint
 * icons, the hint layout and the hint text through this binding.
 */
package app.export.result

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.enhance.R
import com.airbnb.lottie.LottieAnimationView
import com.otaliastudios.zoom.ZoomLayout
import app.ui.binding.FragmentExportResultRemoveObjectBinding
import app.ui.UiHelpers

object RemoveObjectBindingInflater :
    (LayoutInflater) -> FragmentExportResultRemoveObjectBinding {
    override fun invoke(inflater: LayoutInflater): FragmentExportResultRemoveObjectBinding {
        // The null parent and attachToRoot false return the layout's root itself, detached from
        // any container.
        val view = inflater.inflate(R.layout.fragment_export_result_remove_object, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.cvExportResultRemoveObject
        val card = UiHelpers.findView(R.id.cvExportResultRemoveObject, view) as CardView?
        if (card != null) {
            id = R.id.ivExportResultRemoveObjectHand
            val hand = UiHelpers.findView(R.id.ivExportResultRemoveObjectHand, view) as AppCompatImageView?
            if (hand != null) {
                // The active and inactive hint icons are separate views; HandHintConsumer switches
                // between them by alpha, so both must exist here.
                id = R.id.ivHandHintActive
                val hintActive = UiHelpers.findView(R.id.ivHandHintActive, view) as AppCompatImageView?
                if (hintActive != null) {
                    id = R.id.ivHandHintInactive
                    val hintInactive = UiHelpers.findView(R.id.ivHandHintInactive, view) as AppCompatImageView?
                    if (hintInactive != null) {
                        id = R.id.lavExportResultRemoveObjectProgress
                        val firstAnimation = UiHelpers.findView(R.id.lavExportResultRemoveObjectProgress, view) as LottieAnimationView?
                        if (firstAnimation != null) {
                            id = R.id.lavExportResultRemoveObjectZoom
                            val secondAnimation = UiHelpers.findView(R.id.lavExportResultRemoveObjectZoom, view) as LottieAnimationView?
                            if (secondAnimation != null) {
                                id = R.id.llRemoveObjectHint
                                val hintLayout = UiHelpers.findView(R.id.llRemoveObjectHint, view) as LinearLayout?
                                if (hintLayout != null) {
                                    id = R.id.tvExportResultRemoveObjectHint
                                    val hintText = UiHelpers.findView(R.id.tvExportResultRemoveObjectHint, view) as TextView?
                                    if (hintText != null) {
                                        id = R.id.zlExportResultRemoveObjectZoomContainer
                                        val zoomLayout = UiHelpers.findView(R.id.zlExportResultRemoveObjectZoomContainer, view) as ZoomLayout?
                                        if (zoomLayout != null) {
                                            // Arguments are positional, so their order has to
                                            // match the binding constructor's parameter order.
                                            // Swapping the two AppCompatImageView or the two
                                            // LottieAnimationView entries would compile but wire
                                            // the wrong views.
                                            return FragmentExportResultRemoveObjectBinding(
                                                view as ConstraintLayout, card, hand, hintActive, hintInactive,
                                                firstAnimation, secondAnimation, hintLayout, hintText, zoomLayout
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; `id` is that view's id, and getResourceName
        // turns it into the name shown in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
