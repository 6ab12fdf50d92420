package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.enhance.base.customviews.MBFormButtonView;

import viewbinding.ViewBindingHolder;

/**
 * Only the root and the two divider views are kept as fields; getRoot returns showLeadingEdge.
 */
public final class FormCardBinding implements ViewBindingHolder {
    public final View footerDivider;
    public final View headerDivider;
    public final ConstraintLayout showLeadingEdge;

    /**
     * Callers pass all eleven views in this order, but only showLeadingEdge and the two dividers
     * are stored.
     */
    public FormCardBinding(
            ConstraintLayout showLeadingEdge,
            MBFormButtonView button,
            ConstraintLayout container,
            CardView count,
            AppCompatImageView image,
            AppCompatImageView icon,
            TextView textView,
            TextView titleText,
            TextView subtitleText,
            View headerDivider,
            View footerDivider
    ) {
        this.showLeadingEdge = showLeadingEdge;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
    }

    @Override
    public View getRoot() {
        return this.showLeadingEdge;
    }
}
