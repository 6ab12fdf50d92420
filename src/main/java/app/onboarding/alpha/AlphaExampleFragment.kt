/*
 * Reads a TutorialItem and a position from the arguments and wires up the alpha tutorial. Each
 * resume posts the first two AnimationRunnable steps, and these chain through
 * TutorialClickConsumer to the end. Clicks on the example view toggle between the examples, and
 * the next button reports the position.
 */
package app.onboarding.alpha

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOnBoardingAlphaExampleBinding
import com.ai.enhance.models.adapterModel.TutorialItem
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Onboarding page that shows the alpha example with an animated tutorial.
 */
class AlphaExampleFragment :
	BaseBindingFragment<AlphaExampleViewModel, FragmentOnBoardingAlphaExampleBinding>(
		AlphaExampleViewModel::class.java,
		AlphaExampleBindingInflater
	) {
	var tutorialItem: TutorialItem? = null
	/**
	 * This is null only when the fragment has no arguments, because Bundle.getInt returns 0 for a
	 * missing key. The next-button handler dereferences it with !!.
	 */
	var position: Int? = null
	/**
	 * True while the first example set is visible (image one plus both alpha images); each toggle
	 * click flips it.
	 */
	var isAlternate = true

	override fun initViews() {
		tutorialItem =
			arguments?.let {
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					) it.getParcelable("data", TutorialItem::class.java) else it.getParcelable<TutorialItem>(
							"data"
						)
				} catch (e: Exception) {
					null
				}
			}
		position = arguments?.getInt("position")
	}

	override fun initObservers() {
		// throttleFirst lets the first click through and drops the rest for the window: 100 ms for
		// toggling here, 800 ms for the next button.
		binding.llExampleAlphaView.clicks().throttleFirst(100, TimeUnit.MILLISECONDS).subscribe(TutorialClickConsumer(this, 1))
			.addTo(disposables)
		binding.btExampleAlphaNext.clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(TutorialClickConsumer(this, 2))
			.addTo(disposables)
	}

	override fun onResume() {
		super.onResume()
		//Delay the tutorial images
		Handler(Looper.getMainLooper()).postDelayed(AnimationRunnable(this, 0), 275)
		// Both steps are posted again on every resume, so the sequence restarts from the fade-in.
		Handler(Looper.getMainLooper()).postDelayed(AnimationRunnable(this, 1), 750)
	}

	override fun initListeners() {
		binding.tvTutorialText.text = tutorialItem?.text
		tutorialItem?.let {
			binding.ivImageOne.setImageResource(it.imageOne)
			binding.ivImageTwo.setImageResource(it.imageTwo)
		}
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
