/*
 * Inflates the alpha-example onboarding layout and collects its views into a
 * FragmentOnBoardingAlphaExampleBinding. It is the inflater function that AlphaExampleFragment
 * passes to its base class. Each view is looked up by ID on the inflated root. A null lookup stops
 * inflation at once with an exception that names the missing resource, so the binding is only
 * built when all twelve views it takes are present. Some layout IDs map to fields with other
 * names: for example, the background and eraser images become ivAlphaFirst and ivAlphaSecond.
 */
package app.onboarding.alpha

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FragmentOnBoardingAlphaExampleBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView

internal object AlphaExampleBindingInflater : (LayoutInflater) -> FragmentOnBoardingAlphaExampleBinding {
	override fun invoke(layoutInflater: LayoutInflater): FragmentOnBoardingAlphaExampleBinding {
		// The layout is inflated with no parent and without attaching, so the fragment machinery
		// places the root later, and the root's layout params are not resolved against a parent
		// here.
		val rootView = layoutInflater.inflate(R.layout.fragment_on_boarding_alpha_example, null, false)
		val res = rootView.resources
		// Because it returns Nothing, it can sit on the right of each elvis operator, and every
		// lookup result stays typed as non-null.
		fun notFound(id: Int): Nothing {
			throw NullPointerException("Missing required view with ID: ${res.getResourceName(id)}")
		}
		val bt_example_alpha_next = rootView.findChildView<MBFormButtonView>(R.id.bt_example_alpha_next) ?: notFound(R.id.bt_example_alpha_next)
		val cl_example_alpha = rootView.findChildView<ConstraintLayout>(R.id.cl_example_alpha) ?: notFound(R.id.cl_example_alpha)
		val cl_example_alpha_mask_one = rootView.findChildView<ConstraintLayout>(R.id.cl_example_alpha_mask_one) ?: notFound(R.id.cl_example_alpha_mask_one)
		val cl_example_alpha_mask_two = rootView.findChildView<ConstraintLayout>(R.id.cl_example_alpha_mask_two) ?: notFound(R.id.cl_example_alpha_mask_two)
		val iv_example_alpha = rootView.findChildView<AppCompatImageView>(R.id.iv_example_alpha) ?: notFound(R.id.iv_example_alpha)
		val iv_example_alpha_background = rootView.findChildView<AppCompatImageView>(R.id.iv_example_alpha_background) ?: notFound(R.id.iv_example_alpha_background)
		val iv_example_alpha_eraser = rootView.findChildView<AppCompatImageView>(R.id.iv_example_alpha_eraser) ?: notFound(R.id.iv_example_alpha_eraser)
		val iv_example_alpha_item = rootView.findChildView<AppCompatImageView>(R.id.iv_example_alpha_item) ?: notFound(R.id.iv_example_alpha_item)
		val iv_example_alpha_transparent = rootView.findChildView<AppCompatImageView>(R.id.iv_example_alpha_transparent) ?: notFound(R.id.iv_example_alpha_transparent)
		val ll_example_alpha_view = rootView.findChildView<LinearLayout>(R.id.ll_example_alpha_view) ?: notFound(R.id.ll_example_alpha_view)
		val tv_example_alpha_subtitle = rootView.findChildView<TextView>(R.id.tv_example_alpha_subtitle) ?: notFound(R.id.tv_example_alpha_subtitle)
		val tv_example_alpha_text = rootView.findChildView<TextView>(R.id.tv_example_alpha_text) ?: notFound(R.id.tv_example_alpha_text)
		val tv_example_alpha_title = rootView.findChildView<TextView>(R.id.tv_example_alpha_title) ?: notFound(R.id.tv_example_alpha_title)
		// The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
		// before any binding exists.
		return FragmentOnBoardingAlphaExampleBinding(
			rootView = rootView as ConstraintLayout,
			btExampleAlphaNext = bt_example_alpha_next,
			clExampleAlphaMaskOne = cl_example_alpha_mask_one,
			clExampleAlphaMaskTwo = cl_example_alpha_mask_two,
			ivExampleAlpha = iv_example_alpha,
			ivAlphaFirst = iv_example_alpha_background,
			ivAlphaSecond = iv_example_alpha_eraser,
			ivImageOne = iv_example_alpha_item,
			ivImageTwo = iv_example_alpha_transparent,
			llExampleAlphaView = ll_example_alpha_view,
			tvSubtitle = tv_example_alpha_subtitle,
			tvTutorialText = tv_example_alpha_text,
			tvTitle = tv_example_alpha_title
		)
	}
}
