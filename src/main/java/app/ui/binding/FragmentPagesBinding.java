/*
 * Holds the main tabs' root, TabLayout and ViewPager2, and builds itself from fragment_pages in
 * inflate. inflate looks up both views, fails with a NullPointerException naming a missing id, and
 * only then constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.enhance.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_pages (the main tabs): the pager with the home and history pages and the
 * tab row under it.
 */
public final class FragmentPagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentPagesBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller decides where the root goes.
        View root = inflater.inflate(R.layout.fragment_pages, null, false);
        TabLayout tabLayout = root.findViewById(R.id.tabLayout);
        ViewPager2 viewPager = root.findViewById(R.id.viewPager);
        if (tabLayout == null || viewPager == null) {
            // When both views are missing, the tab row's id is the one reported.
            int id = tabLayout == null ? R.id.tabLayout : R.id.viewPager;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new FragmentPagesBinding((ConstraintLayout) root, tabLayout, viewPager);
    }
}
