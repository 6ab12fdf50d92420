package app.export.result

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.otaliastudios.zoom.ZoomLayout
import app.ui.binding.FragmentExportResultRemoveObjectBinding
import app.ui.UiHelpers

/**
 * The object itself is the inflate function for this layout and either returns a binding with all
 * nine child views or throws.
 */
object RemoveObjectBindingInflater :
    (LayoutInflater) -> FragmentExportResultRemoveObjectBinding {
    override fun invoke(inflater: LayoutInflater): FragmentExportResultRemoveObjectBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout or the
        // final cast throws.
        val view = inflater.inflate(2131558493, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131362109
        // The lookups are nested in a fixed order. Id is updated before each one, so when a lookup
        // returns null the throw reports exactly that view.
        val card = UiHelpers.findView(2131362109, view) as CardView?
        if (card != null) {
            id = 2131362335
            val hand = UiHelpers.findView(2131362335, view) as AppCompatImageView?
            if (hand != null) {
                id = 2131362336
                val hintInactive = UiHelpers.findView(2131362336, view) as AppCompatImageView?
                if (hintInactive != null) {
                    id = 2131362337
                    val hintActive = UiHelpers.findView(2131362337, view) as AppCompatImageView?
                    if (hintActive != null) {
                        id = 2131362371
                        val firstAnimation = UiHelpers.findView(2131362371, view) as LottieAnimationView?
                        if (firstAnimation != null) {
                            id = 2131362372
                            val secondAnimation = UiHelpers.findView(2131362372, view) as LottieAnimationView?
                            if (secondAnimation != null) {
                                id = 2131362389
                                val hintLayout = UiHelpers.findView(2131362389, view) as LinearLayout?
                                if (hintLayout != null) {
                                    id = 2131362777
                                    val hintText = UiHelpers.findView(2131362777, view) as TextView?
                                    if (hintText != null) {
                                        id = 2131362864
                                        val zoomLayout = UiHelpers.findView(2131362864, view) as ZoomLayout?
                                        if (zoomLayout != null) {
                                            // Reached only when every lookup above returned a
                                            // non-null view of the expected type.
                                            return FragmentExportResultRemoveObjectBinding(
                                                view as ConstraintLayout, card, hand, hintInactive, hintActive,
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
        // The resource name in the message comes from the first missing id; views later in the
        // chain are not checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
