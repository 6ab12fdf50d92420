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
 * Binding for a card row; getRoot always returns turbo.
 */
public final class CardRowBinding implements ViewBinding {
    public final ConstraintLayout labeled;
    public final View parallax;
    public final View roast;
    public final ConstraintLayout turbo;
    /**
     * Records which construction path was used: inflate passes 1 and the four-argument constructor
     * sets 0.
     */
    public final int variant;
    /** The row's inner layout, its card or title, and its image or check mark, as the rows read them. */
    public final ConstraintLayout clContainer;
    public final View content;
    public final View ivImage;

    public CardRowBinding(
            ConstraintLayout turbo,
            ConstraintLayout labeled,
            View parallax,
            View roast,
            int variant
    ) {
        this.variant = variant;
        this.turbo = turbo;
        this.labeled = labeled;
        this.parallax = parallax;
        this.roast = roast;
        this.clContainer = labeled;
        this.content = parallax;
        this.ivImage = roast;
    }

    public CardRowBinding(
            ConstraintLayout turbo,
            ConstraintLayout labeled,
            AppCompatImageView roast,
            TextView parallax
    ) {
        this.variant = 0;
        this.turbo = turbo;
        this.labeled = labeled;
        this.roast = roast;
        this.parallax = parallax;
        this.clContainer = labeled;
        this.content = parallax;
        this.ivImage = roast;
    }

    @Override
    public ConstraintLayout getRoot() {
        int variant = this.variant;
        return this.turbo;
    }

    /**
     * Inflated without attaching to parent, so the caller adds the root; id is reassigned before
     * each lookup to name the first missing view.
     */
    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_photos, parent, false);
        int id = R.id.clPhotosItemCamera;
        ConstraintLayout labeled = (ConstraintLayout) UiHelpers.findView(id, view);
        if (labeled != null) {
            id = R.id.cvPhotosItem;
            CardView parallax = (CardView) UiHelpers.findView(id, view);
            if (parallax != null) {
                id = R.id.ivPhotosItem;
                AppCompatImageView roast = (AppCompatImageView) UiHelpers.findView(id, view);
                if (roast != null) {
                    // The inflated view is the root and is cast to ConstraintLayout, so any other
                    // root type throws ClassCastException.
                    return new CardRowBinding((ConstraintLayout) view, labeled, parallax, roast, 1);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
