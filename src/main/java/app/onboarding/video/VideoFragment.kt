package app.onboarding.video

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingFragment
import app.ui.binding.VideoFragmentBinding
import app.util.VideoUtils
import com.ai.enhance.models.adapterModel.TutorialItem
import com.jakewharton.rxbinding4.view.clicks
import events.EventBusHolder
import events.OnBoardingStepEvent
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Onboarding page that plays a short video (the page's first image entry is its raw video) under
 * the page's text. Next fades in when the video ends, or after 1500 ms at the latest.
 */
class VideoFragment : BaseBindingFragment<VideoViewModel, VideoFragmentBinding>(
    VideoViewModel::class.java,
    VideoFragmentBinding::inflate
) {
    var item: TutorialItem? = null
    /** This page's position in the pager. */
    var selectedIndex: Int? = null
    /** The pending fade-in of Next. */
    var playbackHandler: Job? = null

    override fun initViews() {
        item = arguments?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", TutorialItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("data")
                }
            } catch (e: Exception) {
                null
            }
        }
        selectedIndex = arguments?.getInt("position")
    }

    override fun initListeners() {
        binding.textView.text = item?.text
        binding.videoView.setOnCompletionListener { showNext() }
    }

    override fun initObservers() {
        binding.nextButton.clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe {
            binding.videoView.stopPlayback()
            playbackHandler?.cancel()
            EventBusHolder.post(OnBoardingStepEvent(selectedIndex!!))
        }.addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        item?.imageOne?.takeIf { it != 0 }?.let { VideoUtils.loadRaw(binding.videoView, it) }
        playbackHandler?.cancel()
        playbackHandler = viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            showNext()
        }
    }

    override fun onPause() {
        binding.videoView.pause()
        super.onPause()
    }

    private fun showNext() {
        binding.nextButton.animate().alpha(1f).setDuration(250)
    }
}
