/*
 * Holds one subscription plan row's views: a background view, the check mark image, and the
 * description and period texts, all passed in by the caller and stored unchanged. It inflates and
 * checks nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A subscription row: its background, check mark, description and period. */
public final class ItemSubscriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods are reachable on it without a cast.
     */
    public final View subscriptionItemBackground;
    public final AppCompatImageView ivSubscriptionItemCheck;
    public final TextView tvSubscriptionItemDesc;
    public final TextView tvSubscriptionItemPeriod;

    public ItemSubscriptionBinding(ConstraintLayout rootView, View subscriptionItemBackground,
            AppCompatImageView ivSubscriptionItemCheck, TextView tvSubscriptionItemDesc, TextView tvSubscriptionItemPeriod) {
        this.rootView = rootView;
        this.subscriptionItemBackground = subscriptionItemBackground;
        this.ivSubscriptionItemCheck = ivSubscriptionItemCheck;
        this.tvSubscriptionItemDesc = tvSubscriptionItemDesc;
        this.tvSubscriptionItemPeriod = tvSubscriptionItemPeriod;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
