/*
 * Holds the views of the final offer page: the continue button, the close image, three texts
 * (info, title and price) and the video. The caller builds it from views it has already found; the
 * constructor copies each reference into a public final field, and nothing here inflates, looks up
 * or checks a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.base.customviews.MBFormButtonView;

/**
 * Binding of the final offer page (fragment_on_boarding_pro_second); getRoot returns rootView.
 */
public final class FragmentOnBoardingProSecondBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MBFormButtonView btOnBoardingProSecondContinue;
    public final AppCompatImageView ivOnBoardingProSecondClose;
    public final TextView tvOnBoardingProSecondInfo;
    public final TextView tvOnBoardingProSecondTitle;
    public final TextView tvOnBoardingProSecondPrice;
    public final VideoView vvOnBoardingProSecondVideo;

    /**
     * No argument is checked for null, so a missing view shows up only when code touches its
     * field.
     */
    public FragmentOnBoardingProSecondBinding(
            ConstraintLayout rootView,
            MBFormButtonView btOnBoardingProSecondContinue,
            AppCompatImageView ivOnBoardingProSecondClose,
            TextView tvOnBoardingProSecondInfo,
            TextView tvOnBoardingProSecondTitle,
            TextView tvOnBoardingProSecondPrice,
            VideoView vvOnBoardingProSecondVideo
    ) {
        this.rootView = rootView;
        this.btOnBoardingProSecondContinue = btOnBoardingProSecondContinue;
        this.ivOnBoardingProSecondClose = ivOnBoardingProSecondClose;
        this.tvOnBoardingProSecondInfo = tvOnBoardingProSecondInfo;
        this.tvOnBoardingProSecondTitle = tvOnBoardingProSecondTitle;
        this.tvOnBoardingProSecondPrice = tvOnBoardingProSecondPrice;
        this.vvOnBoardingProSecondVideo = vvOnBoardingProSecondVideo;
    }

    /**
     * Typed as View, unlike the bindings that return their root's own layout class.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
