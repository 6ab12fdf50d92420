/*
 * Inflates the onboarding layout without a parent and wraps its root and ViewPager2 in a binding,
 * throwing a NullPointerException that names the resource when the pager view is absent.
 */
package app.onboarding

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.ai.enhance.R
import app.ui.binding.PagerBinding as ActivityOnBoardingBinding
import app.ui.UiHelpers

internal object ActivityOnBoardingInflater : (LayoutInflater) -> ActivityOnBoardingBinding {

    override fun invoke(inflater: LayoutInflater): ActivityOnBoardingBinding {
        val root = inflater.inflate(R.layout.activity_on_boarding, null, false)

        val id = R.id.pager
        val pager = UiHelpers.findView(id, root) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The layout's root must be a ConstraintLayout, or this cast throws.
        return ActivityOnBoardingBinding(root as ConstraintLayout, pager)
    }
}
