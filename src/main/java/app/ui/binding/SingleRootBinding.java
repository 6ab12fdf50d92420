/*
 * Wraps one ConstraintLayout, passed as proxy and stored as profile, and returns it from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
    public final ConstraintLayout profile;

    public SingleRootBinding(ConstraintLayout proxy) {
        this.profile = proxy;
    }

    @Override
    public View getRoot() {
        return this.profile;
    }
}
