/*
 * Builds the settings sheet's binding from fragment_settings: inflate creates the tree with no
 * parent and passes it to bind, which finds the pro card, close image, settings list and pro video
 * and builds the instance only if all four exist. The constructor is private, so bind is the only
 * way to build one, and the root must be a ConstraintLayout for its cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;

/** Binding of fragment_settings (the settings sheet). */
public final class SettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView cvSettingsPro;
    public final AppCompatImageView ivSettingsClose;
    public final RecyclerView rvSettings;
    public final VideoView vvSettingsProVideo;

    private SettingsBinding(ConstraintLayout rootView, CardView cvSettingsPro,
            AppCompatImageView ivSettingsClose, RecyclerView rvSettings,
            VideoView vvSettingsProVideo) {
        this.rootView = rootView;
        this.cvSettingsPro = cvSettingsPro;
        this.ivSettingsClose = ivSettingsClose;
        this.rvSettings = rvSettings;
        this.vvSettingsProVideo = vvSettingsProVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_settings, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static SettingsBinding bind(View rootView) {
        // Lookups run in field order and id is updated before each, so the message names the first
        // gap; if the card and close image exist but rvSettings does not, id is R.id.rvSettings at
        // the throw.
        int id = R.id.cvSettingsPro;
        CardView cvSettingsPro = rootView.findViewById(id);
        if (cvSettingsPro != null) {
            id = R.id.ivSettingsClose;
            AppCompatImageView ivSettingsClose = rootView.findViewById(id);
            if (ivSettingsClose != null) {
                id = R.id.rvSettings;
                RecyclerView rvSettings = rootView.findViewById(id);
                if (rvSettings != null) {
                    id = R.id.vvSettingsProVideo;
                    VideoView vvSettingsProVideo = rootView.findViewById(id);
                    if (vvSettingsProVideo != null) {
                        return new SettingsBinding((ConstraintLayout) rootView, cvSettingsPro, ivSettingsClose,
                                rvSettings, vvSettingsProVideo);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
