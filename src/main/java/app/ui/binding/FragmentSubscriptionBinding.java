/*
 * Holds the subscription sheet's views under a RelativeLayout root: the continue button and text,
 * the close image, the features and products lists, the info and weekly price texts, the restore
 * text and the features video. Eight views come in through the constructor; the restore text is
 * the one it looks up itself, so the root passed in must contain it for that field to be set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;
import com.ai.enhance.base.customviews.MBFormButtonView;

/**
 * Binding of fragment_subscription (the subscription sheet). SubscriptionBindingInflater finds the
 * views it checks; the restore text is found here, under the root.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MBFormButtonView btnSubscriptionContinue;
    public final AppCompatImageView ivSubscriptionClose;
    public final RecyclerView rvSubscriptionFeatures;
    public final RecyclerView rvSubscriptionProducts;
    public final TextView tvSubscriptionContinue;
    public final TextView tvSubscriptionInfo;
    public final TextView tvSubscriptionItemWeeklyPrice;
    public final TextView tvSubscriptionRestore;
    public final VideoView vvSubscriptionFeatures;

    public FragmentSubscriptionBinding(
            RelativeLayout rootView,
            MBFormButtonView btnSubscriptionContinue,
            AppCompatImageView ivSubscriptionClose,
            RecyclerView rvSubscriptionFeatures,
            RecyclerView rvSubscriptionProducts,
            TextView tvSubscriptionContinue,
            TextView tvSubscriptionInfo,
            TextView tvSubscriptionItemWeeklyPrice,
            VideoView vvSubscriptionFeatures
    ) {
        this.rootView = rootView;
        this.btnSubscriptionContinue = btnSubscriptionContinue;
        this.ivSubscriptionClose = ivSubscriptionClose;
        this.rvSubscriptionFeatures = rvSubscriptionFeatures;
        this.rvSubscriptionProducts = rvSubscriptionProducts;
        this.tvSubscriptionContinue = tvSubscriptionContinue;
        this.tvSubscriptionInfo = tvSubscriptionInfo;
        this.tvSubscriptionItemWeeklyPrice = tvSubscriptionItemWeeklyPrice;
        // Looked up under rootView at construction; findViewById returns null when the id is
        // absent, leaving this field null while the others stay as passed.
        this.tvSubscriptionRestore = rootView.findViewById(R.id.tvSubscriptionRestore);
        this.vvSubscriptionFeatures = vvSubscriptionFeatures;
    }

    /**
     * Returns RelativeLayout rather than View, so callers get the root's own type without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
