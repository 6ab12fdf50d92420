/*
 * Holds a photo row's views and a variant number. inflate builds one from R.layout.item_photos: it
 * inflates without attaching to parent, finds the container, card and image in that order, and
 * stops at the first one missing with a NullPointerException that names its resource. A row built
 * this way has variant 1 and the CardView as content; the four-view constructor sets variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui.UiHelpers;

import com.ai.enhance.R;

/**
 * Binding for a card row; getRoot always returns rootView.
 */
public final class CardRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final int variant;
    /** The row's inner layout, its card or title, and its image or check mark, as the rows read them. */
    public final ConstraintLayout clContainer;
    public final View content;
    public final View ivImage;

    /**
     * Takes content and ivImage as plain Views and keeps the variant exactly as given.
     */
    public CardRowBinding(
            ConstraintLayout rootView,
            ConstraintLayout clContainer,
            View content,
            View ivImage,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.content = content;
        this.ivImage = ivImage;
    }

    /**
     * Takes ivImage before content, the reverse of the other constructor's order, and fixes
     * variant at 0.
     */
    public CardRowBinding(
            ConstraintLayout rootView,
            ConstraintLayout clContainer,
            AppCompatImageView ivImage,
            TextView content
    ) {
        this.variant = 0;
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivImage = ivImage;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params
        // while leaving the caller to add the view.
        View view = inflater.inflate(R.layout.item_photos, parent, false);
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view; for example, if the card is absent, the message gives the resource name of
        // R.id.cvPhotosItem.
        int id = R.id.clPhotosItemCamera;
        ConstraintLayout container = (ConstraintLayout) UiHelpers.findView(id, view);
        if (container != null) {
            id = R.id.cvPhotosItem;
            CardView card = (CardView) UiHelpers.findView(id, view);
            if (card != null) {
                id = R.id.ivPhotosItem;
                AppCompatImageView image = (AppCompatImageView) UiHelpers.findView(id, view);
                if (image != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new CardRowBinding((ConstraintLayout) view, container, card, image, 1);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
