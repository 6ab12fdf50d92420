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

/**
 * Inflates fragment_subscription without a parent and binds its views. Every view is required.
 */
object SubscriptionBindingInflater : (LayoutInflater) -> FragmentSubscriptionBinding {
    override fun invoke(inflater: LayoutInflater): FragmentSubscriptionBinding {
        val root = inflater.inflate(R.layout.fragment_subscription, null, false)
        // id of the view checked last; reported when a required view is missing
        var missingId = 2131362006
        // Each lookup sets missingId before checking, so the exception names the first view that
        // was not found, in this fixed order.
        val continueFree = UiHelpers.findView(2131362006, root) as MBFormButtonView?
        if (continueFree != null) {
            missingId = 2131362065
            val contentView = UiHelpers.findView(2131362065, root) as ConstraintLayout?
            if (contentView != null) {
                missingId = 2131362360
                val closeButton = UiHelpers.findView(2131362360, root) as AppCompatImageView?
                if (closeButton != null) {
                    missingId = 2131362595
                    val freeTryButton = UiHelpers.findView(2131362595, root) as RecyclerView?
                    if (freeTryButton != null) {
                        missingId = 2131362596
                        val productsList = UiHelpers.findView(2131362596, root) as RecyclerView?
                        if (productsList != null) {
                            missingId = 2131362809
                            val descText = UiHelpers.findView(2131362809, root) as TextView?
                            if (descText != null) {
                                missingId = 2131362810
                                val freeTrialWarning = UiHelpers.findView(2131362810, root) as TextView?
                                if (freeTrialWarning != null) {
                                    missingId = 2131362811
                                    val priceText = UiHelpers.findView(2131362811, root) as TextView?
                                    if (priceText != null) {
                                        missingId = 2131362848
                                        val previewVideo = UiHelpers.findView(2131362848, root) as VideoView?
                                        if (previewVideo != null) {
                                            // The layout root must be a RelativeLayout or this
                                            // cast throws ClassCastException.
                                            return FragmentSubscriptionBinding(
                                                root as RelativeLayout,
                                                continueFree,
                                                closeButton,
                                                freeTryButton,
                                                productsList,
                                                descText,
                                                freeTrialWarning,
                                                priceText,
                                                previewVideo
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
        // Turns the numeric id into its resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
