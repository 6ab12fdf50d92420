package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBindingHolder;

/**
 * Pairs a root ConstraintLayout with a RecyclerView; getRoot returns the layout.
 */
public final class RecyclerBinding implements ViewBindingHolder {
    public final RecyclerView launcher;
    public final ConstraintLayout pager;

    public RecyclerBinding(ConstraintLayout pager, RecyclerView launcher) {
        this.pager = pager;
        this.launcher = launcher;
    }

    @Override
    public View getRoot() {
        return this.pager;
    }
}
