/*
 * Builds a video onboarding page's binding from fragment_on_boarding_video: inflate checks that
 * all three views exist, then looks each up again and passes them with the root to the public
 * constructor. The constructor itself checks nothing, so bindings built directly skip the
 * existence check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;
import com.ai.enhance.base.customviews.MBFormButtonView;

/**
 * Binding of a video page (fragment_on_boarding_video); getRoot returns rootView.
 */
public final class VideoFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MBFormButtonView nextButton;
    public final TextView textView;
    public final VideoView videoView;

    public VideoFragmentBinding(
            ConstraintLayout rootView,
            MBFormButtonView nextButton,
            TextView textView,
            VideoView videoView
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.textView = textView;
        this.videoView = videoView;
    }

    /** Inflated with no parent; throws NullPointerException naming the first missing view. */
    public static VideoFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_video, null, false);
        // The array order sets which missing view is reported: nextButton first, then textView,
        // then videoView.
        int[] ids = {R.id.nextButton, R.id.textView, R.id.videoView};
        for (int id : ids) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // Each findViewById call takes its type from the constructor parameter, so a view with the
        // right id but another class throws ClassCastException here.
        return new VideoFragmentBinding(
                (ConstraintLayout) root,
                root.findViewById(R.id.nextButton),
                root.findViewById(R.id.textView),
                root.findViewById(R.id.videoView));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
