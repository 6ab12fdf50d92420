/*
 * Shows one onboarding slide from fragment arguments: initViews reads the TutorialItem, position
 * and animation flag, and initListeners, which needs those values, fills the caption and split
 * image. On resume, the split animation runs. The next button fades to full opacity when the
 * animation reports it has finished or after a 1.5 s fallback, whichever comes first. Button taps
 * go to SliderEventConsumer, which posts this slide's position.
 */
package app.onboarding.slider

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingFragment
import app.ui.binding.OnBoardingSliderBinding
import com.ai.enhance.models.adapterModel.TutorialItem
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OnBoardingSliderFragment : BaseBindingFragment<OnBoardingSliderViewModel, OnBoardingSliderBinding>(
    OnBoardingSliderViewModel::class.java, OnBoardingSliderInflater
) {

    /**
     * Null only when there are no arguments, because getInt returns 0 for a missing key.
     */
    var position: Int? = null
    var isShortAnim: Boolean = false
    /**
     * Shared by the animation-finished consumer and the resume fallback so the button fade runs at
     * most once.
     */
    var fadeInPending: Boolean = true
    private var item: TutorialItem? = null


    override fun initObservers() {
        binding.splitImage.bind(viewModel.splitImageState, disposables)

        viewModel.splitImageState.animationFinished?.subscribe(SliderEventConsumer(this, 0))?.addTo(disposables)

        // A tap within 800 ms of an accepted tap is dropped, so two taps 300 ms apart send one
        // event.
        binding.btExampleSliderNext.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(SliderEventConsumer(this, 1)).addTo(disposables)
    }


    override fun initViews() {
        item = arguments?.let {
            try {
                // API 33 and later use the typed overload; any exception while reading leaves item
                // null, so the caption and images stay unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", TutorialItem::class.java)
                } else {
                    it.getParcelable("data")
                }
            } catch (exception: Exception) {
                null
            }
        }
        position = arguments?.getInt("position")
        // DEFAULT_INDEX is 0, so a missing key or missing arguments gives false.
        isShortAnim = arguments?.getBoolean("isShortAnim", DEFAULT_INDEX == 1) ?: (DEFAULT_INDEX == 1)
    }

    override fun initListeners() {
        with(binding) {
            textView.text = item?.text
            with(splitImage) {
                bottomLimit = 65f
                shortAnimActive = isShortAnim
                val imageOne = item?.imageOne
                val imageTwo = item?.imageTwo
                if (imageOne != null) {
                    leftImage?.setImageResource(imageOne)
                }
                if (imageTwo != null) {
                    rightImage?.setImageResource(imageTwo)
                }
                setDamaImageVisibility(item?.isDamaVisible ?: false)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.lifecycleScope?.launch {
            binding.splitImage.runSplitAnimation()
        }

        // fallback fade-in of the next button
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped when the animation-finished event has already faded the button in.
            if (fadeInPending) {
                binding.btExampleSliderNext.animate().alpha(1f).setDuration(250)
                fadeInPending = false
            }
        }, 1500)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
