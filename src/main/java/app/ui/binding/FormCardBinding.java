/*
 * Builds and holds the preview dialog's eleven views. inflate inflates R.layout.dialog_preview
 * with no parent, looks up ten child ids in a fixed order, and hands the results to the
 * constructor by index. The id array and the constructor's parameter order must therefore stay in
 * step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.enhance.R;
import com.ai.enhance.base.customviews.MBFormButtonView;

import androidx.viewbinding.ViewBinding;
import app.ui.UiHelpers;

/**
 * The preview dialog's binding; getRoot returns rootView.
 */
public final class FormCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The preview dialog's views, as PreviewDialog reads them. */
    public final MBFormButtonView btPreviewStart;
    public final ConstraintLayout btPreviewWatchAd;
    public final CardView cvPreviewButtonUpText;
    public final AppCompatImageView ivPreviewClose;
    public final AppCompatImageView preview;
    public final TextView tvPreviewWatchAdFree;
    public final TextView tvPreviewWatchAdMessage;
    public final TextView tvPreviewWatchAdTitle;
    public final View vPreviewOutsideDown;
    public final View vPreviewOutsideTop;

    /**
     * Callers pass all eleven views in this order.
     */
    public FormCardBinding(
            ConstraintLayout rootView,
            MBFormButtonView btPreviewStart,
            ConstraintLayout btPreviewWatchAd,
            CardView cvPreviewButtonUpText,
            AppCompatImageView ivPreviewClose,
            AppCompatImageView preview,
            TextView tvPreviewWatchAdFree,
            TextView tvPreviewWatchAdMessage,
            TextView tvPreviewWatchAdTitle,
            View vPreviewOutsideDown,
            View vPreviewOutsideTop
    ) {
        this.rootView = rootView;
        this.btPreviewStart = btPreviewStart;
        this.btPreviewWatchAd = btPreviewWatchAd;
        this.cvPreviewButtonUpText = cvPreviewButtonUpText;
        this.ivPreviewClose = ivPreviewClose;
        this.preview = preview;
        this.tvPreviewWatchAdFree = tvPreviewWatchAdFree;
        this.tvPreviewWatchAdMessage = tvPreviewWatchAdMessage;
        this.tvPreviewWatchAdTitle = tvPreviewWatchAdTitle;
        this.vPreviewOutsideDown = vPreviewOutsideDown;
        this.vPreviewOutsideTop = vPreviewOutsideTop;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Inflates the preview dialog's layout, unattached; a missing view throws naming its id. */
    public static FormCardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View view = inflater.inflate(R.layout.dialog_preview, null, false);
        // Entry i of this array fills views[i], which becomes constructor argument i+2: views[0]
        // is btPreviewStart and views[9] is vPreviewOutsideTop. Reordering the ids without
        // changing the constructor call swaps fields or throws ClassCastException.
        int[] ids = {R.id.btPreviewStart, R.id.btPreviewWatchAd, R.id.cvPreviewButtonUpText, R.id.ivPreviewClose,
                R.id.preview, R.id.tvPreviewWatchAdFree, R.id.tvPreviewWatchAdMessage, R.id.tvPreviewWatchAdTitle,
                R.id.vPreviewOutsideDown, R.id.vPreviewOutsideTop};
        View[] views = new View[ids.length];
        // Stops at the first missing id; for example, with no R.id.preview the loop throws at i =
        // 4 and names that resource.
        for (int i = 0; i < ids.length; i++) {
            views[i] = UiHelpers.findView(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ConstraintLayout; the last two views stay plain View, so any view
        // type is accepted for them.
        return new FormCardBinding((ConstraintLayout) view, (MBFormButtonView) views[0], (ConstraintLayout) views[1],
                (CardView) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7], views[8], views[9]);
    }
}
