/*
 * Builds the binding for the second onboarding pro page. It inflates the layout without a parent,
 * looks up nine views by ID, and creates FragmentOnBoardingProSecondBinding only when every lookup
 * returned a view. Only the root and six of the views are passed to the binding. clBottom, clTop
 * and ivOnBoardingProSecondIcon are checked for presence but not kept. The class is itself a
 * (LayoutInflater) -> binding function, so its single shared instance can be handed to the
 * fragment's base class.
 */
package app.onboarding.pro

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentOnBoardingProSecondBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView
import app.ui.UiHelpers

class ProSecondBindingInflater :
    (LayoutInflater) -> FragmentOnBoardingProSecondBinding {

    /**
     * One stateless instance can serve every inflation.
     */
    companion object {
        @JvmField
        val instance = ProSecondBindingInflater()
    }

    override operator fun invoke(inflater: LayoutInflater): FragmentOnBoardingProSecondBinding =
        inflater.let { layoutInflater ->
            val root = layoutInflater.inflate(R.layout.fragment_on_boarding_pro_second, null, false)
            // A view of the wrong type throws ClassCastException here rather than being reported
            // as missing.
            val btOnBoardingProSecondContinue = UiHelpers.findView(R.id.btOnBoardingProSecondContinue, root) as MBFormButtonView?
            val clBottom = UiHelpers.findView(R.id.clBottom, root) as ConstraintLayout?
            val clTop = UiHelpers.findView(R.id.clTop, root) as ConstraintLayout?
            val ivOnBoardingProSecondClose = UiHelpers.findView(R.id.ivOnBoardingProSecondClose, root) as AppCompatImageView?
            val ivOnBoardingProSecondIcon = UiHelpers.findView(R.id.ivOnBoardingProSecondIcon, root) as AppCompatImageView?

            val tvOnBoardingProSecondInfo = UiHelpers.findView(R.id.tvOnBoardingProSecondInfo, root) as TextView?
            val tvOnBoardingProSecondTitle = UiHelpers.findView(R.id.tvOnBoardingProSecondTitle, root) as TextView?
            val tvOnBoardingProSecondPrice = UiHelpers.findView(R.id.tvOnBoardingProSecondPrice, root) as TextView?
            val vvOnBoardingProSecondVideo = UiHelpers.findView(R.id.vvOnBoardingProSecondVideo, root) as VideoView?

            val allViewsBound = listOf(
                btOnBoardingProSecondContinue,
                clBottom,
                clTop,
                ivOnBoardingProSecondClose,
                ivOnBoardingProSecondIcon,
                tvOnBoardingProSecondInfo,
                tvOnBoardingProSecondTitle,
                tvOnBoardingProSecondPrice,
                vvOnBoardingProSecondVideo
            )

            // Must keep the same order as allViewsBound, because an index found in that list is
            // used to look up the ID here.
            val allViewIds = listOf(
                R.id.btOnBoardingProSecondContinue,
                R.id.clBottom,
                R.id.clTop,
                R.id.ivOnBoardingProSecondClose,
                R.id.ivOnBoardingProSecondIcon,
                R.id.tvOnBoardingProSecondInfo,
                R.id.tvOnBoardingProSecondTitle,
                R.id.tvOnBoardingProSecondPrice,
                R.id.vvOnBoardingProSecondVideo
            )

            // The first view that could not be found decides the reported ID
            val missingIndex = allViewsBound.indexOfFirst { it == null }

            // An index of -1 means every lookup found a view, so the non-null casts below cannot
            // fail on null. The root must still be a ConstraintLayout.
            if (missingIndex == -1) {
                FragmentOnBoardingProSecondBinding(
                    root as ConstraintLayout,
                    btOnBoardingProSecondContinue as MBFormButtonView,
                    ivOnBoardingProSecondClose as AppCompatImageView,
                    tvOnBoardingProSecondInfo as TextView,
                    tvOnBoardingProSecondTitle as TextView,
                    tvOnBoardingProSecondPrice as TextView,
                    vvOnBoardingProSecondVideo as VideoView
                )
            } else {
                // getResourceName gives the full name including package and type, which makes the
                // message name the exact view.
                val missingId = root.resources.getResourceName(allViewIds[missingIndex])
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        }
}
