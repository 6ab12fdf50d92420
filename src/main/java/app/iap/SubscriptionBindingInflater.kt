/*
 * Inflates the subscription screen layout, checks that nine child views exist, and builds a
 * FragmentSubscriptionBinding from the root and eight of them. If any required view is absent, it
 * fails at once. Views are looked up one at a time in a fixed nested order. missingId moves ahead
 * before each lookup, so when the chain stops it names exactly the view that was not found.
 * Inflation uses no parent and does not attach the root, so placing the returned root is left to
 * the caller. The object is itself a function from LayoutInflater to binding, so it can be passed
 * wherever such a factory is expected.
 */
package app.iap

import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentSubscriptionBinding
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView
import app.ui.UiHelpers

object SubscriptionBindingInflater : (LayoutInflater) -> FragmentSubscriptionBinding {
    override fun invoke(inflater: LayoutInflater): FragmentSubscriptionBinding {
        val root = inflater.inflate(R.layout.fragment_subscription, null, false)
        // id of the view checked last; reported when a required view is missing
        var missingId = R.id.btnSubscriptionContinue
        val continueButton = UiHelpers.findView(R.id.btnSubscriptionContinue, root) as MBFormButtonView?
        if (continueButton != null) {
            // Each step sets missingId to the next id before looking that view up. For example, if
            // the close button is found but rvSubscriptionFeatures is not, missingId still holds
            // rvSubscriptionFeatures when control falls out of the chain.
            missingId = R.id.clSubscriptionContent
            val contentLayout = UiHelpers.findView(R.id.clSubscriptionContent, root) as ConstraintLayout?
            if (contentLayout != null) {
                missingId = R.id.ivSubscriptionClose
                val closeButton = UiHelpers.findView(R.id.ivSubscriptionClose, root) as AppCompatImageView?
                if (closeButton != null) {
                    missingId = R.id.rvSubscriptionFeatures
                    val featuresList = UiHelpers.findView(R.id.rvSubscriptionFeatures, root) as RecyclerView?
                    if (featuresList != null) {
                        missingId = R.id.rvSubscriptionProducts
                        val productsList = UiHelpers.findView(R.id.rvSubscriptionProducts, root) as RecyclerView?
                        if (productsList != null) {
                            missingId = R.id.tvSubscriptionContinue
                            val continueText = UiHelpers.findView(R.id.tvSubscriptionContinue, root) as TextView?
                            if (continueText != null) {
                                missingId = R.id.tvSubscriptionInfo
                                val infoText = UiHelpers.findView(R.id.tvSubscriptionInfo, root) as TextView?
                                if (infoText != null) {
                                    missingId = R.id.tvSubscriptionItemWeeklyPrice
                                    val weeklyPriceText = UiHelpers.findView(R.id.tvSubscriptionItemWeeklyPrice, root) as TextView?
                                    if (weeklyPriceText != null) {
                                        missingId = R.id.vvSubscriptionFeatures
                                        val featuresVideo = UiHelpers.findView(R.id.vvSubscriptionFeatures, root) as VideoView?
                                        if (featuresVideo != null) {
                                            // This is reached only when every lookup succeeded.
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top-level element must be one.
                                            return FragmentSubscriptionBinding(
                                                root as RelativeLayout,
                                                continueButton,
                                                closeButton,
                                                featuresList,
                                                productsList,
                                                continueText,
                                                infoText,
                                                weeklyPriceText,
                                                featuresVideo
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. getResourceName turns the id into its package:type/name
        // form, so the exception message shows a readable name rather than a number.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
