/*
 * Holds one feature-style row: the root, two images, a title and an int variant telling which kind
 * of row it is. All five come from the caller and are stored as given.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A row with two icons and a title (process steps, variant 0; features, variant 1). */
public final class ItemFeatureBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivPrimary;
    public final AppCompatImageView ivSecondary;
    public final TextView tvTitle;
    /**
     * Stored as passed; nothing in this class checks its value.
     */
    public final int variant;

    public ItemFeatureBinding(ConstraintLayout rootView, AppCompatImageView ivPrimary, AppCompatImageView ivSecondary,
            TextView tvTitle, int variant) {
        this.rootView = rootView;
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
