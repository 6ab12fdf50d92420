package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingHolder;

/**
 * Binding whose only view is the root ConstraintLayout.
 */
public final class SingleRootBinding implements ViewBindingHolder {
    public final ConstraintLayout profile;

    public SingleRootBinding(ConstraintLayout proxy) {
        this.profile = proxy;
    }

    @Override
    public View getRoot() {
        return this.profile;
    }
}
