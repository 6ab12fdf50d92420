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

/**
 * Inflates the layout with no parent and binds the required views. Throws NullPointerException
 * naming the first required view that is missing.
 */
object OnBoardingProFirstInflater : (LayoutInflater) -> FragmentOnBoardingProFirstBinding {
    override fun invoke(inflater: LayoutInflater): FragmentOnBoardingProFirstBinding {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container.
        val root = inflater.inflate(R.layout.fragment_on_boarding_pro_first, null, false)
        // Required views are looked up in turn; the first one missing is reported
        var missingId = 2131361998
        val subscribeButton = com.bumptech.glide.d_2.c(2131361998, root) as MBFormButtonView?
        if (subscribeButton != null) {
            missingId = 2131362049
            // This view must exist, but it is not kept in the binding.
            if ((com.bumptech.glide.d_2.c(2131362049, root) as ConstraintLayout?) != null) {
                missingId = 2131362342
                val closeButton = com.bumptech.glide.d_2.c(2131362342, root) as AppCompatImageView?
                if (closeButton != null) {
                    missingId = 2131362591
                    val featuresRV = com.bumptech.glide.d_2.c(2131362591, root) as RecyclerView?
                    if (featuresRV != null) {
                        missingId = 2131362592
                        val pagesRV = com.bumptech.glide.d_2.c(2131362592, root) as RecyclerView?
                        if (pagesRV != null) {
                            missingId = 2131362787
                            // Checked for presence only, like the other unkept lookup above.
                            if ((com.bumptech.glide.d_2.c(2131362787, root) as TextView?) != null) {
                                missingId = 2131362788
                                val titleText = com.bumptech.glide.d_2.c(2131362788, root) as TextView?
                                if (titleText != null) {
                                    missingId = 2131362845
                                    val video = com.bumptech.glide.d_2.c(2131362845, root) as VideoView?
                                    if (video != null) {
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
        // missingId holds the ID of the lookup that failed. getResourceName throws
        // Resources.NotFoundException if that ID is unknown.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
