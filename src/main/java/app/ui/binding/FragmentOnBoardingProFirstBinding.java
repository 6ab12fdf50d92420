package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.base.customviews.MBFormButtonView;

/**
 * Binding of the first paywall page (fragment_on_boarding_pro_first); getRoot returns rootView.
 * titleText is the line under the plans that tells what a trial costs afterwards.
 */
public final class FragmentOnBoardingProFirstBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MBFormButtonView subscribeButton;
    public final AppCompatImageView closeButton;
    public final RecyclerView featuresRV;
    public final RecyclerView pagesRV;
    public final TextView titleText;
    public final VideoView video;

    public FragmentOnBoardingProFirstBinding(
            ConstraintLayout rootView,
            MBFormButtonView subscribeButton,
            AppCompatImageView closeButton,
            RecyclerView featuresRV,
            RecyclerView pagesRV,
            TextView titleText,
            VideoView video
    ) {
        this.rootView = rootView;
        this.subscribeButton = subscribeButton;
        this.closeButton = closeButton;
        this.featuresRV = featuresRV;
        this.pagesRV = pagesRV;
        this.titleText = titleText;
        this.video = video;
    }

    /** The close button, by its view id's name. */
    public AppCompatImageView getIvOnBoardingProFirstClose() {
        return this.closeButton;
    }

    /** The trial price line, by its view id's name. */
    public TextView getTvOnBoardingProFirstWeeklyPrice() {
        return this.titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
