package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.ViewBindingHolder;

/**
 * Pairs a root ConstraintLayout with a ViewPager2; getRoot returns the layout.
 */
public final class PagerBinding implements ViewBindingHolder {
    public final ConstraintLayout parcel;
    public final ViewPager2 termux;

    public PagerBinding(ConstraintLayout mod, ViewPager2 viewPager2) {
        this.parcel = mod;
        this.termux = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.parcel;
    }
}
