/*
 * Holds the views of one before-and-after export result. The public constructor stores the six
 * views it is given and looks nothing up, so the code that builds it decides which view fills each
 * field. getRoot hands back the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.base.customviews.MBSplitImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.zoom.ZoomLayout;

/** View binding of layout fragment_export_result (one result, before and after); built by ExportResultBindingInflater. */
public final class FragmentExportResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView cvExportResult;
    public final LottieAnimationView lavExportResultProgress;
    public final LottieAnimationView lavExportResultZoom;
    public final MBSplitImageView mbSplitImageView;
    public final ZoomLayout zlExportResultZoomContainer;

    /**
     * Each argument is stored as given with no null check, so a null view stays null in its field.
     */
    public FragmentExportResultBinding(ConstraintLayout rootView, CardView cvExportResult,
            LottieAnimationView lavExportResultProgress, LottieAnimationView lavExportResultZoom,
            MBSplitImageView mbSplitImageView, ZoomLayout zlExportResultZoomContainer) {
        this.rootView = rootView;
        this.cvExportResult = cvExportResult;
        this.lavExportResultProgress = lavExportResultProgress;
        this.lavExportResultZoom = lavExportResultZoom;
        this.mbSplitImageView = mbSplitImageView;
        this.zlExportResultZoomContainer = zlExportResultZoomContainer;
    }

    @Override
    public View getRoot() {
        // The declared type is View even though rootView is a ConstraintLayout, so a caller that
        // needs layout-specific calls must cast.
        return rootView;
    }
}
