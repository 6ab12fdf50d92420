/*
 * Holds the views of a remove-object result. Ten views come in through the constructor. The
 * constructor then finds the before/after group under the root by id: its container, the two
 * images and a view on the after side. Building this class therefore needs a root that already has
 * those children, and these four fields depend on the layout, not on the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;
import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * View binding of layout fragment_export_result_remove_object (a remove-object result); built by
 * RemoveObjectBindingInflater. The before/after switch and its two images are looked up here.
 */
public final class FragmentExportResultRemoveObjectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView cvExportResultRemoveObject;
    public final AppCompatImageView ivExportResultRemoveObjectHand;
    public final AppCompatImageView ivHandHintActive;
    public final AppCompatImageView ivHandHintInactive;
    public final LottieAnimationView lavExportResultRemoveObjectProgress;
    public final LottieAnimationView lavExportResultRemoveObjectZoom;
    public final LinearLayout llRemoveObjectHint;
    public final TextView tvExportResultRemoveObjectHint;
    public final ZoomLayout zlExportResultRemoveObjectZoomContainer;
    public final LinearLayout llExportResultRemoveObjectBeforeAfter;
    public final ImageView ivExportResultRemoveObjectBefore;
    public final ImageView ivExportResultRemoveObjectAfter;
    public final View viewExportResultRemoveObjectAfter;

    /**
     * The caller passes ten views in this positional order. rootView must be non-null, because the
     * last four fields are looked up on it.
     */
    public FragmentExportResultRemoveObjectBinding(ConstraintLayout rootView,
            CardView cvExportResultRemoveObject, AppCompatImageView ivExportResultRemoveObjectHand,
            AppCompatImageView ivHandHintActive, AppCompatImageView ivHandHintInactive,
            LottieAnimationView lavExportResultRemoveObjectProgress,
            LottieAnimationView lavExportResultRemoveObjectZoom, LinearLayout llRemoveObjectHint,
            TextView tvExportResultRemoveObjectHint, ZoomLayout zlExportResultRemoveObjectZoomContainer) {
        this.rootView = rootView;
        this.cvExportResultRemoveObject = cvExportResultRemoveObject;
        this.ivExportResultRemoveObjectHand = ivExportResultRemoveObjectHand;
        this.ivHandHintActive = ivHandHintActive;
        this.ivHandHintInactive = ivHandHintInactive;
        this.lavExportResultRemoveObjectProgress = lavExportResultRemoveObjectProgress;
        this.lavExportResultRemoveObjectZoom = lavExportResultRemoveObjectZoom;
        this.llRemoveObjectHint = llRemoveObjectHint;
        this.tvExportResultRemoveObjectHint = tvExportResultRemoveObjectHint;
        this.zlExportResultRemoveObjectZoomContainer = zlExportResultRemoveObjectZoomContainer;
        // Unlike the fields above, these four come from findViewById. Each is null when the layout
        // has no view with that id, and nothing checks for that. A view of another class throws
        // ClassCastException at the assignment.
        this.llExportResultRemoveObjectBeforeAfter = rootView.findViewById(R.id.llExportResultRemoveObjectBeforeAfter);
        this.ivExportResultRemoveObjectBefore = rootView.findViewById(R.id.ivExportResultRemoveObjectBefore);
        this.ivExportResultRemoveObjectAfter = rootView.findViewById(R.id.ivExportResultRemoveObjectAfter);
        this.viewExportResultRemoveObjectAfter = rootView.findViewById(R.id.viewExportResultRemoveObjectAfter);
    }

    @Override
    public View getRoot() {
        // Returns the root as a plain View, even though it is stored as a ConstraintLayout.
        return rootView;
    }
}
