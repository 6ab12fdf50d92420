/*
 * Inflates fragment_creating_and_export and binds its views by id. inflate(inflater) calls the
 * three-argument form with no parent. That form inflates without attaching, adds the root to the
 * parent only when asked, and then calls bind. bind looks up each child under the root and passes
 * it to the private constructor. switcher and tsCreatingAndExportResultProgress hold the same
 * TextSwitcher.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.enhance.R;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout fragment_creating_and_export (the creating and result screen). */
public final class FragmentCreatingAndExportBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clCreatingAndExportResultContainer;
    public final AppCompatImageView ivCreatingAndExportClose;
    public final AppCompatImageView ivCreatingAndExportDownload;
    public final LottieAnimationView lavCreatingAndExportResultProgress;
    public final ViewPager2 pager;
    public final RecyclerView rvCreatingAndExportImagesProcess;
    public final RecyclerView rvCreatingAndExportImagesVersions;
    public final TextSwitcher tsCreatingAndExportResultProgress;
    /** The progress text, under the name the progress runnables use. */
    public final TextSwitcher switcher;

    /**
     * Because the constructor is private, bind is the only way to build this class, and it passes
     * the views in the order of the parameters.
     */
    private FragmentCreatingAndExportBinding(ConstraintLayout rootView,
            ConstraintLayout clCreatingAndExportResultContainer,
            AppCompatImageView ivCreatingAndExportClose,
            AppCompatImageView ivCreatingAndExportDownload,
            LottieAnimationView lavCreatingAndExportResultProgress, ViewPager2 pager,
            RecyclerView rvCreatingAndExportImagesProcess,
            RecyclerView rvCreatingAndExportImagesVersions,
            TextSwitcher tsCreatingAndExportResultProgress) {
        this.rootView = rootView;
        this.clCreatingAndExportResultContainer = clCreatingAndExportResultContainer;
        this.ivCreatingAndExportClose = ivCreatingAndExportClose;
        this.ivCreatingAndExportDownload = ivCreatingAndExportDownload;
        this.lavCreatingAndExportResultProgress = lavCreatingAndExportResultProgress;
        this.pager = pager;
        this.rvCreatingAndExportImagesProcess = rvCreatingAndExportImagesProcess;
        this.rvCreatingAndExportImagesVersions = rvCreatingAndExportImagesVersions;
        this.tsCreatingAndExportResultProgress = tsCreatingAndExportResultProgress;
        // This aliases the field above, so code that uses switcher and code that uses the long
        // name both drive one TextSwitcher.
        this.switcher = tsCreatingAndExportResultProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatingAndExportBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML get no parent
        // LayoutParams and are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentCreatingAndExportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by hand below. If attachToParent is
        // true, parent must not be null, or addView throws a NullPointerException. When a parent
        // is given, it still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_creating_and_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatingAndExportBinding bind(View rootView) {
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        // findViewById returns null for an id it cannot find, and these results are passed on
        // unchecked, so a missing view shows up later as a null field, not here.
        return new FragmentCreatingAndExportBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.clCreatingAndExportResultContainer),
                rootView.findViewById(R.id.ivCreatingAndExportClose),
                rootView.findViewById(R.id.ivCreatingAndExportDownload),
                rootView.findViewById(R.id.lavCreatingAndExportResultProgress),
                rootView.findViewById(R.id.pager),
                rootView.findViewById(R.id.rvCreatingAndExportImagesProcess),
                rootView.findViewById(R.id.rvCreatingAndExportImagesVersions),
                rootView.findViewById(R.id.tsCreatingAndExportResultProgress));
    }
}
