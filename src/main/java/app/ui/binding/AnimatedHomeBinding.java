/*
 * Holds nine views of one screen as public fields for callers to read, and getRoot reports the
 * first constructor argument as the root. It looks nothing up itself; whoever constructs it
 * supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class AnimatedHomeBinding implements ViewBinding {
    public final LottieAnimationView activity;
    public final AppCompatImageView icon;
    public final ViewPager2 innerpager;
    public final ConstraintLayout landscape;
    public final RecyclerView latest;
    public final ConstraintLayout outerpager;
    public final AppCompatImageView sliver;
    public final TextSwitcher status;
    public final RecyclerView wide;

    /**
     * Arguments map to fields by position, not by name: capture becomes landscape, the root, and
     * background becomes activity; the others keep their names.
     */
    public AnimatedHomeBinding(
            ConstraintLayout capture,
            ConstraintLayout outerpager,
            AppCompatImageView icon,
            AppCompatImageView sliver,
            LottieAnimationView background,
            RecyclerView wide,
            RecyclerView latest,
            TextSwitcher status,
            ViewPager2 innerpager
    ) {
        this.landscape = capture;
        this.outerpager = outerpager;
        this.icon = icon;
        this.sliver = sliver;
        this.activity = background;
        this.wide = wide;
        this.latest = latest;
        this.status = status;
        this.innerpager = innerpager;
    }

    @Override
    public View getRoot() {
        return this.landscape;
    }
}
