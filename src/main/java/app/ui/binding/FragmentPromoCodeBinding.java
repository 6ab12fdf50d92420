/*
 * Builds the promo code sheet's binding from fragment_promo_code: inflate creates the view tree
 * with no parent and passes it to bind, which finds the close image and the code text and builds
 * the instance. The constructor is private, so bind is the only way in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.R;

/** Binding of fragment_promo_code (the promo code sheet). */
public final class FragmentPromoCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivPromoCodeClose;
    public final TextView tvPromoCode;

    private FragmentPromoCodeBinding(ConstraintLayout rootView, AppCompatImageView ivPromoCodeClose,
            TextView tvPromoCode) {
        this.rootView = rootView;
        this.ivPromoCodeClose = ivPromoCodeClose;
        this.tvPromoCode = tvPromoCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPromoCodeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_promo_code, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentPromoCodeBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails the message names that
        // view; with the close image present and tvPromoCode absent, id is R.id.tvPromoCode when
        // the throw is reached.
        int id = R.id.ivPromoCodeClose;
        AppCompatImageView ivPromoCodeClose = rootView.findViewById(id);
        if (ivPromoCodeClose != null) {
            id = R.id.tvPromoCode;
            TextView tvPromoCode = rootView.findViewById(id);
            if (tvPromoCode != null) {
                return new FragmentPromoCodeBinding((ConstraintLayout) rootView, ivPromoCodeClose, tvPromoCode);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
