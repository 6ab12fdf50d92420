/*
 * Holds the views of one subscription price row, built by inflate from
 * R.layout.item_subscription_price. inflate inflates into parent without attaching, then looks up
 * seven child ids one after another, and on the first one missing throws a NullPointerException
 * naming that id's resource. The constructor stores each view once, except content, which also
 * fills tutorialSubsPriceItemBackground.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.ui.UiHelpers;

import com.ai.enhance.R;

/**
 * Binding for a subscription price card; getRoot returns rootView.
 */
public final class ResultCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The same object as tutorialSubsPriceItemBackground; both are set from the content argument.
     */
    public final ConstraintLayout content;
    public final ViewGroup cvTutorialSubsPriceItem;
    /** The price row's views, as the subscription list reads them. */
    public final ConstraintLayout tutorialSubsPriceItemBackground;
    public final AppCompatImageView ivTutorialSubsPriceItemCheck;
    public final TextView tvTutorialSubsPriceItemDesc;
    public final TextView tvTutorialSubsPriceItemPeriod;
    public final TextView tvTutorialSubsPriceItemPrice;
    /**
     * inflate passes a TextView here; the wider View type lets other callers pass any view.
     */
    public final View tvTutorialSubsPriceItemTitle;

    /**
     * Arguments after the first two map to fields by position; content is stored twice, as content
     * and as tutorialSubsPriceItemBackground.
     */
    public ResultCardBinding(
            ConstraintLayout rootView,
            ConstraintLayout content,
            ViewGroup cvTutorialSubsPriceItem,
            AppCompatImageView ivTutorialSubsPriceItemCheck,
            TextView tvTutorialSubsPriceItemDesc,
            TextView tvTutorialSubsPriceItemPeriod,
            TextView tvTutorialSubsPriceItemPrice,
            View tvTutorialSubsPriceItemTitle,
            int variant
    ) {
        this.rootView = rootView;
        this.content = content;
        this.cvTutorialSubsPriceItem = cvTutorialSubsPriceItem;
        this.ivTutorialSubsPriceItemCheck = ivTutorialSubsPriceItemCheck;
        this.tvTutorialSubsPriceItemDesc = tvTutorialSubsPriceItemDesc;
        this.tvTutorialSubsPriceItemPeriod = tvTutorialSubsPriceItemPeriod;
        this.tvTutorialSubsPriceItemPrice = tvTutorialSubsPriceItemPrice;
        this.tvTutorialSubsPriceItemTitle = tvTutorialSubsPriceItemTitle;
        this.tutorialSubsPriceItemBackground = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ResultCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_subscription_price, parent, false);
        // id is reassigned before each lookup, so at the throw below it holds the id that came
        // back null.
        int id = R.id.clTutorialSubsPriceItem;
        ConstraintLayout content = (ConstraintLayout) UiHelpers.findView(id, view);
        if (content != null) {
            id = R.id.cvTutorialSubsPriceItem;
            // The card field is typed as ViewGroup, so the CardView found here is accepted.
            CardView card = (CardView) UiHelpers.findView(id, view);
            if (card != null) {
                id = R.id.ivTutorialSubsPriceItemCheck;
                AppCompatImageView check = (AppCompatImageView) UiHelpers.findView(id, view);
                if (check != null) {
                    id = R.id.tvTutorialSubsPriceItemDesc;
                    TextView desc = (TextView) UiHelpers.findView(id, view);
                    if (desc != null) {
                        id = R.id.tvTutorialSubsPriceItemPeriod;
                        TextView period = (TextView) UiHelpers.findView(id, view);
                        if (period != null) {
                            id = R.id.tvTutorialSubsPriceItemPrice;
                            TextView price = (TextView) UiHelpers.findView(id, view);
                            if (price != null) {
                                id = R.id.tvTutorialSubsPriceItemTitle;
                                TextView title = (TextView) UiHelpers.findView(id, view);
                                // The root cast below requires the layout's top element to be a
                                // ConstraintLayout.
                                if (title != null) {
                                    // By position the views fill the description, period, price
                                    // and title fields.
                                    return new ResultCardBinding((ConstraintLayout) view, content, card, check,
                                            desc, period, price, title, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the period view is absent, id is R.id.tvTutorialSubsPriceItemPeriod and
        // the message ends with its resource name; views later in the chain are never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
