/*
 * Holds a root ConstraintLayout and one MBFormButtonView supplied by the caller; getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.enhance.base.customviews.MBFormButtonView;

import androidx.viewbinding.ViewBinding;

public final class FormButtonBinding implements ViewBinding {
    public final MBFormButtonView activity;
    public final ConstraintLayout launcher;

    /**
     * pager is stored as launcher, the root, and ripple is stored as activity.
     */
    public FormButtonBinding(ConstraintLayout pager, MBFormButtonView ripple) {
        this.launcher = pager;
        this.activity = ripple;
    }

    @Override
    public View getRoot() {
        return this.launcher;
    }
}
