/*
 * Supplies the fragments that a ViewPager2 shows in three setups: a run of export results,
 * tutorial pages followed by two OnBoardingPro pages, and a PhotosFragment and DemoFragment pair
 * for one process type. Each constructor fixes mode and payload once. getItemCount and
 * createFragment then both branch on mode and cast payload to the type that mode expects. Each
 * page fragment receives its data in an arguments Bundle under "data", "position", "isShortAnim"
 * or "type".
 */
package app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.demo.DemoFragment
import app.export.result.ExportResultFragment
import app.export.result.RemoveObjectResultFragment
import androidx.fragment.app.FragmentActivity
import app.navigation.DefaultFragmentFactory
import app.onboarding.video.VideoFragment
import app.onboarding.alpha.AlphaExampleFragment
import app.onboarding.slider.OnBoardingSliderFragment
import app.onboarding.pro.OnBoardingProFirstFragment
import app.onboarding.pro.OnBoardingProSecondFragment
import app.photos.PhotosFragment
import com.ai.enhance.models.adapterModel.TutorialItem
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.utils.enums.OnBoardingType
import com.ai.enhance.utils.enums.ProcessType

/**
 * ViewPager2 pages whose count and fragments depend only on mode.
 */
class ResultPagerAdapter : FragmentStateAdapter {
    // 0: export results, 1: tutorial pages, otherwise: the two pages of a process type
    val mode : Int
    // a list for modes 0 and 1, the ProcessType otherwise
    val payload : Any?

    constructor(fragment : Fragment, type : ProcessType?) : super(fragment.childFragmentManager, fragment.lifecycle) {
        // Pages are nested under the host fragment's child fragment manager and lifecycle. type
        // may be null and is passed on as it is.
        mode = 2
        payload = type
    }

    /**
     * mode should be 0 or 1 here. Any other value treats the list as a ProcessType in
     * createFragment, and that cast throws.
     */
    constructor(activity : FragmentActivity, list : List<*>, mode : Int) : super(activity) {
        this.mode = mode
        payload = list
    }

    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (payload as List<*>).size
            // In mode 1, two extra pages follow the list. With a six-item list the count is 8:
            // pages 0 to 5 come from the list, and pages 6 and 7 are the OnBoardingPro pages.
            1 -> (payload as List<*>).size + 2
            else -> 2
        }
    }

    override fun createFragment(pos: Int): Fragment {
        return when(mode) {
            0 -> {
                val list = payload as List<*>
                // Every entry must be an ExportResultModel. REMOVE_OBJECT results get
                // RemoveObjectResultFragment, and every other type gets ExportResultFragment.
                when ((list[pos] as ExportResultModel).type) {
                    // For example, with [REMOVE_OBJECT result, other result], page 0 is a
                    // RemoveObjectResultFragment and page 1 is an ExportResultFragment.
                    ProcessType.REMOVE_OBJECT -> {
                        val bundle = Bundle()
                        bundle.putParcelable("data", list[pos] as ExportResultModel)
                        RemoveObjectResultFragment().apply { arguments = bundle }
                    }
                    else -> {
                        val bundle = Bundle()
                        bundle.putParcelable("data", list[pos] as ExportResultModel)
                        ExportResultFragment().apply { arguments = bundle }
                    }
                }
            }
            1 -> {
                // Only positions 0 to 5 read the list, so any entries after index 5 are never
                // shown. Each entry read must be a TutorialItem.
                if (pos <= 5) {
                    val list = payload as List<*>
                    when ((list[pos] as TutorialItem).type) {
                        OnBoardingType.SLIDER -> {
                            val bundle = Bundle()
                            bundle.putParcelable("data", list[pos] as TutorialItem)
                            bundle.putInt("position", pos)
                            // Only the slider page at position 0 gets isShortAnim false; every
                            // later slider page is marked short.
                            bundle.putBoolean("isShortAnim", pos != 0)
                            OnBoardingSliderFragment().apply { arguments = bundle }
                        }
                        OnBoardingType.VIDEO -> {
                            val bundle = Bundle()
                            bundle.putParcelable("data", list[pos] as TutorialItem)
                            bundle.putInt("position", pos)
                            VideoFragment().apply { arguments = bundle }
                        }
                        else -> {
                            val bundle = Bundle()
                            bundle.putParcelable("data", list[pos] as TutorialItem)
                            bundle.putInt("position", pos)
                            AlphaExampleFragment().apply { arguments = bundle }
                        }
                    }
                } else {
                    when (pos) {
                        // Position 6 is the first OnBoardingPro page, and every later position is
                        // the second.
                        6 -> OnBoardingProFirstFragment()
                        else -> OnBoardingProSecondFragment()
                    }
                }
            }
            else -> {
                when (pos) {
                    0 -> {
                        val bundle = Bundle()
                        // Both pages receive the same ProcessType, possibly null, under "type" as
                        // a Serializable.
                        bundle.putSerializable("type", payload as ProcessType?)
                        PhotosFragment().apply { arguments = bundle }
                    }
                    1 -> {
                        val bundle = Bundle()
                        bundle.putSerializable("type", payload as ProcessType?)
                        DemoFragment().apply { arguments = bundle }
                    }
                    else -> {
                        DefaultFragmentFactory.create()
                    }
                }
            }
        }
    }
}
