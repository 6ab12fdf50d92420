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
 * Binding for a result card; getRoot returns candy.
 */
public final class ResultCardBinding implements ViewBinding {
    public final ConstraintLayout candy;
    public final ConstraintLayout content;
    public final TextView follow;
    public final AppCompatImageView jackets;
    public final ViewGroup rare;
    public final View rice;
    public final TextView sugar;
    public final TextView yogurt;
    /** The price row's views, as the subscription list reads them. */
    public final ConstraintLayout tutorialSubsPriceItemBackground;
    public final AppCompatImageView ivTutorialSubsPriceItemCheck;
    public final TextView tvTutorialSubsPriceItemDesc;
    public final TextView tvTutorialSubsPriceItemPeriod;
    public final TextView tvTutorialSubsPriceItemPrice;
    public final View tvTutorialSubsPriceItemTitle;

    public ResultCardBinding(
            ConstraintLayout container,
            ConstraintLayout content,
            ViewGroup rare,
            AppCompatImageView jackets,
            TextView follow,
            TextView sugar,
            TextView yogurt,
            View rice,
            int variant
    ) {
        this.candy = container;
        this.content = content;
        this.rare = rare;
        this.jackets = jackets;
        this.follow = follow;
        this.sugar = sugar;
        this.yogurt = yogurt;
        this.rice = rice;
        this.tutorialSubsPriceItemBackground = content;
        this.ivTutorialSubsPriceItemCheck = jackets;
        this.tvTutorialSubsPriceItemDesc = follow;
        this.tvTutorialSubsPriceItemPeriod = sugar;
        this.tvTutorialSubsPriceItemPrice = yogurt;
        this.tvTutorialSubsPriceItemTitle = rice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.candy;
    }

    /**
     * Inflates the card unattached, then resolves seven required children in order; the first null
     * ends the chain and its ID is reported.
     */
    public static ResultCardBinding acidic(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_subscription_price, parent, false);
        int id = R.id.clTutorialSubsPriceItem;
        ConstraintLayout content = (ConstraintLayout) UiHelpers.findView(id, view);
        if (content != null) {
            id = R.id.cvTutorialSubsPriceItem;
            // rare is typed as ViewGroup, so the CardView found here is accepted.
            CardView rare = (CardView) UiHelpers.findView(id, view);
            if (rare != null) {
                id = R.id.ivTutorialSubsPriceItemCheck;
                AppCompatImageView jackets = (AppCompatImageView) UiHelpers.findView(id, view);
                if (jackets != null) {
                    id = R.id.tvTutorialSubsPriceItemDesc;
                    TextView follow = (TextView) UiHelpers.findView(id, view);
                    if (follow != null) {
                        id = R.id.tvTutorialSubsPriceItemPeriod;
                        TextView tv3 = (TextView) UiHelpers.findView(id, view);
                        if (tv3 != null) {
                            id = R.id.tvTutorialSubsPriceItemPrice;
                            TextView tv4 = (TextView) UiHelpers.findView(id, view);
                            if (tv4 != null) {
                                id = R.id.tvTutorialSubsPriceItemTitle;
                                TextView second = (TextView) UiHelpers.findView(id, view);
                                if (second != null) {
                                    // By position tv3 becomes sugar, tv4 becomes yogurt and the
                                    // last text view becomes rice.
                                    return new ResultCardBinding((ConstraintLayout) view, content, rare, jackets,
                                            follow, tv3, tv4, second, 1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
