/*
 * Builds one settings row's binding from item_setting. inflate creates the row, adds it to parent
 * when asked, then hands it to bind, which finds the container, the next text, the title and the
 * version text in that order and builds the instance only when all four exist. The private
 * constructor leaves bind as the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;

/** Binding of item_setting (one row of the settings sheet). */
public final class ItemSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clSettingsItemContainer;
    public final TextView settingsItemNext;
    public final TextView tvSettingsItemTitle;
    public final TextView tvSettingsItemVersion;

    private ItemSettingBinding(ConstraintLayout rootView, ConstraintLayout clSettingsItemContainer,
            TextView settingsItemNext, TextView tvSettingsItemTitle,
            TextView tvSettingsItemVersion) {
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

    public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false lets the row take layout params from parent
        // while returning the row itself rather than the parent.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemSettingBinding bind(View rootView) {
        // id is moved forward before each lookup, so the failure message names the first missing
        // view; with the container and next text present but no title, it names
        // tvSettingsItemTitle.
        int id = R.id.clSettingsItemContainer;
        ConstraintLayout clSettingsItemContainer = rootView.findViewById(id);
        if (clSettingsItemContainer != null) {
            id = R.id.settingsItemNext;
            TextView settingsItemNext = rootView.findViewById(id);
            if (settingsItemNext != null) {
                id = R.id.tvSettingsItemTitle;
                TextView tvSettingsItemTitle = rootView.findViewById(id);
                if (tvSettingsItemTitle != null) {
                    id = R.id.tvSettingsItemVersion;
                    TextView tvSettingsItemVersion = rootView.findViewById(id);
                    if (tvSettingsItemVersion != null) {
                        return new ItemSettingBinding((ConstraintLayout) rootView, clSettingsItemContainer,
                                settingsItemNext, tvSettingsItemTitle, tvSettingsItemVersion);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
