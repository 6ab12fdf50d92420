package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A settings row: its container, title, next-page arrow and version label. */
public final class ItemSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clSettingsItemContainer;
    public final TextView tvSettingsItemTitle;
    public final View settingsItemNext;
    public final TextView tvSettingsItemVersion;

    public ItemSettingBinding(ConstraintLayout rootView, ConstraintLayout clSettingsItemContainer,
            View settingsItemNext, TextView tvSettingsItemTitle, TextView tvSettingsItemVersion) {
        this.rootView = rootView;
        this.clSettingsItemContainer = clSettingsItemContainer;
        this.settingsItemNext = settingsItemNext;
        this.tvSettingsItemTitle = tvSettingsItemTitle;
        this.tvSettingsItemVersion = tvSettingsItemVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
