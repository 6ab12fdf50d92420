/*
 * Holds a slider onboarding page's views: the Next button, the split image view and the text. The
 * caller passes all four views in; two getters expose the same Next button under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.base.customviews.MBFormButtonView;
import com.ai.enhance.base.customviews.MBSplitImageView;

/**
 * Binding of a slider page (on_boarding_slider); getRoot returns rootView.
 */
public final class OnBoardingSliderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MBFormButtonView nextButton;
    public final MBSplitImageView splitImage;
    public final TextView textView;

    public OnBoardingSliderBinding(
            ConstraintLayout rootView,
            MBFormButtonView nextButton,
            MBSplitImageView splitImage,
            TextView textView
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.splitImage = splitImage;
        this.textView = textView;
    }

    /** The Next button, under the names the page's helpers use. */
    public MBFormButtonView getBtExampleSliderNext() {
        return this.nextButton;
    }

    /**
     * Returns the Next button too, not the page's root or a content container.
     */
    public MBFormButtonView getContentView() {
        return this.nextButton;
    }

    /**
     * Typed as View; the same object as the public rootView field.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
