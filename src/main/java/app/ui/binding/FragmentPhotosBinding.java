/*
 * Holds the photos tab's views, passed in by the caller, and looks up one more itself: the
 * get-premium banner, found under the root by id in the constructor. Two views are stored under
 * two names each, so code using either name reaches the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;
import com.ai.enhance.base.customviews.MBFormButtonView;
import com.nabilmh.lottieswiperefreshlayout.LottieSwipeRefreshLayout;

/**
 * The photos tab's views: the permission panel (info text and the give-access button), and the list
 * panel (the pull-to-refresh grid and the get-premium banner).
 */
public final class FragmentPhotosBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MBFormButtonView upgradeButton;
    public final View getPremiumButton;
    public final ConstraintLayout clPhotosList;
    public final ConstraintLayout clPhotosPermission;
    public final LottieSwipeRefreshLayout swipeRefreshLayout;
    public final LottieSwipeRefreshLayout swipeRefresh;
    public final RecyclerView photosRecyclerview;
    public final TextView tvPhotosGiveAccessInfo;

    public FragmentPhotosBinding(ConstraintLayout rootView, MBFormButtonView giveAccessButton,
            ConstraintLayout clPhotosList, ConstraintLayout clPhotosPermission, LottieSwipeRefreshLayout refreshLayout,
            RecyclerView rvGallery, TextView tvPhotosGiveAccessInfo) {
        this.rootView = rootView;
        // The give-access button is kept under the name upgradeButton.
        this.upgradeButton = giveAccessButton;
        // findViewById gives null when no view with this id is under the root, so this field can
        // be null.
        this.getPremiumButton = rootView.findViewById(R.id.clPhotosGetPremium);
        this.clPhotosList = clPhotosList;
        this.clPhotosPermission = clPhotosPermission;
        this.swipeRefreshLayout = refreshLayout;
        // swipeRefresh and swipeRefreshLayout hold the same layout object.
        this.swipeRefresh = refreshLayout;
        this.photosRecyclerview = rvGallery;
        this.tvPhotosGiveAccessInfo = tvPhotosGiveAccessInfo;
    }

    /**
     * Narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
