/*
 * Holds the onboarding screen's root layout and its ViewPager2; getPager returns the same object
 * as the viewPager field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.ActivityOnBoardingInflater;

public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;

    public PagerBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    /** The onboarding screen's layout (activity_on_boarding), with its pager. */
    public static PagerBinding inflate(LayoutInflater inflater) {
        // Construction is delegated wholly to ActivityOnBoardingInflater; this method adds no
        // lookups or checks of its own.
        return ActivityOnBoardingInflater.INSTANCE.invoke(inflater);
    }

    /** The pager, by its view id's name. */
    public ViewPager2 getPager() {
        return this.viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
