/*
 * Holds a root ConstraintLayout and one RecyclerView given by the caller; getRoot returns the
 * root, and nothing here finds or checks views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    /** The list, as the demo tab reads it. */
    public final RecyclerView list;
    public final ConstraintLayout rootView;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
