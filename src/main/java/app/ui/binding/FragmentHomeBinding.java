/*
 * Gives the home screen its views: the outer ConstraintLayout, the RecyclerView and the included
 * layout, which is held both as an ItemMediaBinding and as a ToolbarBinding. The static inflate
 * hands the work to a shared FragmentHomeBindingInflater, and the constructor derives the toolbar
 * binding itself from the included layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.databinding.ToolbarBinding;

import app.home.FragmentHomeBindingInflater;

/**
 * Binding of fragment_home: the feature list and the included toolbar (id action), whose views are
 * also reachable by their names through toolbar.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ItemMediaBinding action;
    @NonNull
    public final ToolbarBinding toolbar;

    public FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull ItemMediaBinding action) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.action = action;
        // Bound over action's root, so toolbar and action reach views inside the same included
        // layout.
        this.toolbar = ToolbarBinding.bind(action.getRoot());
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentHomeBindingInflater.Companion.getInstance().invoke(inflater);
    }
}
