package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A card row: its container and its content (a title in the versions row, variant 0; an image in the
 * history thumbnail, variant 1).
 */
public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View container;
    public final View content;
    public final int variant;

    public ItemCardBinding(ConstraintLayout rootView, View container, View content, int variant) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
