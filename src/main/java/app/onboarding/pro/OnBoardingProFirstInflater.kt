/*
 * Inflates the pro onboarding layout and wraps its views in a binding object. Each required view
 * is looked up by id in a fixed order, and the id about to be checked is stored before each
 * lookup. On the first miss the code falls through the nested ifs to the end and throws, naming
 * that view. Two lookups, the bottom container and the title text, are only checked for presence
 * and are not passed to the binding.
 */
package app.onboarding.pro

import app.ui.binding.FragmentOnBoardingProFirstBinding
import android.view.LayoutInflater
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView
import android.widget.TextView
import app.ui.UiHelpers

object OnBoardingProFirstInflater : (LayoutInflater) -> FragmentOnBoardingProFirstBinding {
    override fun invoke(inflater: LayoutInflater): FragmentOnBoardingProFirstBinding {
        // With a null parent, the root is not attached to anything; the caller adds the returned
        // root to a hierarchy itself.
        val root = inflater.inflate(R.layout.fragment_on_boarding_pro_first, null, false)
        // Required views are looked up in turn; the first one missing is reported
        var missingId = R.id.btOnBoardingProFirstContinue
        val subscribeButton = UiHelpers.findView(R.id.btOnBoardingProFirstContinue, root) as MBFormButtonView?
        if (subscribeButton != null) {
            missingId = R.id.clOnBoardingProFirstBottom
            // Present only as a check: the container must exist, but the binding does not keep it.
            if ((UiHelpers.findView(R.id.clOnBoardingProFirstBottom, root) as ConstraintLayout?) != null) {
                missingId = R.id.ivOnBoardingProFirstClose
                val closeButton = UiHelpers.findView(R.id.ivOnBoardingProFirstClose, root) as AppCompatImageView?
                if (closeButton != null) {
                    missingId = R.id.rvOnBoardingProFirstFeatures
                    val featuresRV = UiHelpers.findView(R.id.rvOnBoardingProFirstFeatures, root) as RecyclerView?
                    if (featuresRV != null) {
                        missingId = R.id.rvOnBoardingProFirstPages
                        val pagesRV = UiHelpers.findView(R.id.rvOnBoardingProFirstPages, root) as RecyclerView?
                        if (pagesRV != null) {
                            missingId = R.id.tvOnBoardingProFirstTitle
                            // The title view is required but not kept, in the same way as the
                            // bottom container.
                            if ((UiHelpers.findView(R.id.tvOnBoardingProFirstTitle, root) as TextView?) != null) {
                                missingId = R.id.tvOnBoardingProFirstWeeklyPrice
                                // The view held as titleText is the weekly price text, so the
                                // binding receives that view and not the title.
                                val titleText = UiHelpers.findView(R.id.tvOnBoardingProFirstWeeklyPrice, root) as TextView?
                                if (titleText != null) {
                                    missingId = R.id.vvOnBoardingProFirstVideo
                                    val video = UiHelpers.findView(R.id.vvOnBoardingProFirstVideo, root) as VideoView?
                                    if (video != null) {
                                        // The root is cast to ConstraintLayout here, so a layout
                                        // with another root type throws ClassCastException rather
                                        // than the missing-view error.
                                        val binding = FragmentOnBoardingProFirstBinding(
                                            root as ConstraintLayout,
                                            subscribeButton,
                                            closeButton,
                                            featuresRV,
                                            pagesRV,
                                            titleText,
                                            video
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id.
        // Example: if the close image is absent, missingId was set to ivOnBoardingProFirstClose
        // just before its lookup, so the message names that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
