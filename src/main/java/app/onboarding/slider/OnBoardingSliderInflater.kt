/*
 * Builds the slider binding by hand from the on_boarding_slider layout. It looks up the next
 * button, split image and caption in that order and stops at the first one that is missing. An
 * exception then names that view's resource. The inflated root becomes the binding's root.
 */
package app.onboarding.slider

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.OnBoardingSliderBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView
import com.ai.enhance.base.customviews.MBSplitImageView

object OnBoardingSliderInflater : (LayoutInflater) -> OnBoardingSliderBinding {

    override fun invoke(inflater: LayoutInflater): OnBoardingSliderBinding {
        // A null root with attachToRoot false returns the layout's own root, unattached and
        // without parent layout params.
        val view = inflater.inflate(R.layout.on_boarding_slider, null, false)

        // ID of the view looked up last, reported when it is missing
        var missingId = R.id.nextButton
        val nextButton = view.findViewById<MBFormButtonView?>(R.id.nextButton)
        if (nextButton != null) {

            missingId = R.id.splitImage
            val splitImageView = view.findViewById<MBSplitImageView?>(R.id.splitImage)
            if (splitImageView != null) {

                missingId = R.id.textView
                val textView = view.findViewById<TextView?>(R.id.textView)
                if (textView != null) {

                    // Throws ClassCastException if the layout root is not a ConstraintLayout.
                    return OnBoardingSliderBinding(
                        view as ConstraintLayout,

                        nextButton,
                        splitImageView,
                        textView)
                }
            }
        }

        // For example, a present button and a missing split image give a message naming
        // splitImage.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }
}
