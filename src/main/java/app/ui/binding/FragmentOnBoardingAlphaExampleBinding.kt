/*
 * Holds the views of one alpha example onboarding page: the Next button, two mask containers, five
 * images, a row container and three texts, all under the root. It only stores what its caller
 * passes; it inflates, finds and checks nothing itself.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ai.enhance.base.customviews.MBFormButtonView

/** Binding of an alpha example page (fragment_on_boarding_alpha_example); root is rootView. */
class FragmentOnBoardingAlphaExampleBinding(
    val rootView: ConstraintLayout,
    val btExampleAlphaNext: MBFormButtonView,
    val clExampleAlphaMaskOne: ConstraintLayout,
    val clExampleAlphaMaskTwo: ConstraintLayout,
    val ivExampleAlpha: AppCompatImageView,
    val ivAlphaFirst: AppCompatImageView,
    val ivAlphaSecond: AppCompatImageView,
    val ivImageOne: AppCompatImageView,
    val ivImageTwo: AppCompatImageView,
    val llExampleAlphaView: LinearLayout,
    val tvSubtitle: TextView,
    val tvTutorialText: TextView,
    val tvTitle: TextView
) : ViewBinding {
    /**
     * Returned as a plain View, as ViewBinding requires.
     */
    override fun getRoot(): View = rootView
}
