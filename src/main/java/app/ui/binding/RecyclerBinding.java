package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root ConstraintLayout with a RecyclerView; getRoot returns the layout.
 */
public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView launcher;
    public final ConstraintLayout pager;
    /** The list, as the demo tab reads it. */
    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout pager, RecyclerView launcher) {
        this.pager = pager;
        this.launcher = launcher;
        this.list = launcher;
    }

    @Override
    public View getRoot() {
        return this.pager;
    }
}
