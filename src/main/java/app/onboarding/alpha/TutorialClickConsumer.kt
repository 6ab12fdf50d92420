/*
 * Handles tutorial events for AlphaExampleFragment according to step. Step 0 runs when mask one's
 * animation emits; it moves the icon onto mask two and chains AnimationRunnable step 2. Step 1
 * toggles between the two examples. Any other step posts the page position on the event bus. It
 * reads and writes the fragment's binding and isAlternate directly.
 */
package app.onboarding.alpha

import app.encoding.ViewUtils
import com.ai.enhance.R
import events.EventBusHolder
import events.OnBoardingStepEvent as PositionEvent
import io.reactivex.rxjava3.functions.Consumer

class TutorialClickConsumer(val fragment: AlphaExampleFragment, private val step: Int) : Consumer<Unit> {

	override fun accept(t: Unit) {
		when (step) {
			0 -> {
				val maskLocation = IntArray(2)
				fragment.binding.clExampleAlphaMaskTwo.getLocationOnScreen(maskLocation)
				val iconLocation = IntArray(2)
				fragment.binding.ivExampleAlpha.getLocationOnScreen(iconLocation)
				// Sets an absolute translation from the on-screen gap, which places the icon 12 dp
				// and 22 dp short of mask two's corner, as long as the icon has no translation
				// yet.
				fragment.binding.ivExampleAlpha.animate()
					.translationX(
						(maskLocation[0] - iconLocation[0]) - ViewUtils.dpToPx(
							fragment.requireContext(), 12F
						).toFloat()
					)
					.translationY(
						(maskLocation[1] - iconLocation[1]) - ViewUtils.dpToPx(
							fragment.requireContext(), 22F
						).toFloat()
					)
					.withEndAction(AnimationRunnable(fragment, 2))
					.setDuration(500)
			}
			//Toggle between the two examples
			1 -> {
				fragment.binding.ivExampleAlpha.animate().alpha(0F).setDuration(100)
				// Each click flips isAlternate and swaps every image alpha, the background, the
				// title and the subtitle between the two example sets.
				if (fragment.isAlternate) {
					fragment.isAlternate = false
					fragment.binding.ivImageOne.alpha = 0F
					fragment.binding.ivAlphaFirst.alpha = 0F
					fragment.binding.ivAlphaSecond.alpha = 0F
					fragment.binding.ivImageTwo.alpha = 1F
					fragment.binding.llExampleAlphaView.background =
						fragment.requireContext().getDrawable(R.drawable.light_camera_screen_example_shape)
					fragment.binding.tvTitle.text = fragment.getString(R.string.alpha_example_first_example_title_text)
					fragment.binding.tvSubtitle.text =
						fragment.getString(R.string.alpha_example_first_example_subtitle_text)
				} else {
					fragment.isAlternate = true
					fragment.binding.ivImageOne.alpha = 1F
					fragment.binding.ivAlphaFirst.alpha = 1F
					fragment.binding.ivAlphaSecond.alpha = 1F
					fragment.binding.ivImageTwo.alpha = 0F
					fragment.binding.llExampleAlphaView.background =
						fragment.requireContext().getDrawable(R.drawable.camera_screen_example_shape)
					fragment.binding.tvTitle.text = fragment.getString(R.string.alpha_example_example_title_text)
					fragment.binding.tvSubtitle.text = fragment.getString(R.string.alpha_example_example_subtitle_text)
				}
			}
			//On click next button
			else -> {
				// This throws if position is null, which happens only when the fragment had no
				// arguments.
				EventBusHolder.post(PositionEvent(fragment.position!!))
			}
		}
	}
}
