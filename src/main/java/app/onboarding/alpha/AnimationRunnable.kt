/*
 * Runs one numbered step of the tutorial animation on the fragment's views, and each step
 * schedules the next through an animator end action. Step 1 hands off to TutorialClickConsumer
 * step 0, which starts step 2. Steps 3 and 4 follow, and the else branch at the end reveals the
 * next button.
 */
package app.onboarding.alpha

import app.encoding.ViewUtils
import io.reactivex.rxjava3.kotlin.addTo

internal class AnimationRunnable(
	private val fragment: AlphaExampleFragment,
	private val step: Int
) : Runnable {

	override fun run() {
		when (step) {
			0 -> {
				fragment.binding.ivExampleAlpha.animate().alpha(1F).setDuration(150)
			}

			//Second step
			1 -> {
				// When the returned stream emits, TutorialClickConsumer step 0 runs; the
				// subscription is added to the fragment's disposables.
				ViewUtils.animateMask(
					fragment.binding.clExampleAlphaMaskOne,
					1F,
					190F,
					1000
				)
					.subscribe ( TutorialClickConsumer (fragment, 0) ).addTo(fragment.disposables)
			}
			//Third step of tutorial
			2 -> {
				ViewUtils.animateMask(fragment.binding.clExampleAlphaMaskTwo, 1F, 48F, 550)
				fragment.binding.ivExampleAlpha.animate()
					.translationYBy(ViewUtils.dpToPx(fragment.requireContext(), 48F))
					.withEndAction(AnimationRunnable(fragment, 3))
					.setDuration(550)
			}
			//Fourth step of tutorial
			3 -> {
				fragment.binding.llExampleAlphaView.animate().alpha(1F)
					.withEndAction(AnimationRunnable(fragment, 4))
					.setDuration(250)
			}
			//Fifth step of tutorial
			4 -> {
				val viewLocation = IntArray(2)
				fragment.binding.llExampleAlphaView.getLocationOnScreen(viewLocation)
				val iconLocation = IntArray(2)
				fragment.binding.ivExampleAlpha.getLocationOnScreen(iconLocation)
				// The icon shifts relative to its current offset. For example, with the view at x
				// 100 and the icon at x 40, the icon moves by 60 px plus dpToPx of 75.
				fragment.binding.ivExampleAlpha.animate()
					.translationXBy((viewLocation[0] - iconLocation[0]) + ViewUtils.dpToPx(
						fragment.requireContext(), 75F).toFloat())
					.translationYBy(
						(viewLocation[1] - iconLocation[1]) - ViewUtils.dpToPx(
							fragment.requireContext(), 90F
						)
					)
					.rotationBy(-90f)
					.withEndAction(AnimationRunnable(fragment, 5))
					.setDuration(500)
			}
			//Sixth step of tutorial
			else -> {
				// Any step above 5 also lands here.
				fragment.binding.btExampleAlphaNext.animate()
					.alpha(1F)
					.setDuration(250)
			}
		}
	}
}
