/*
 * Serves two layouts through one class, a toolbar and a media row. Each constructor fills the
 * shared short-named fields, then copies them into the named fields for its own layout and sets
 * the other group to null, so callers read either the toolbar fields or the media fields. bind
 * builds only the toolbar form: it finds five ids in order under the given view, uses that view as
 * both root and container, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.enhance.R;
import com.ai.enhance.base.customviews.MBSplitImageView;

import androidx.viewbinding.ViewBinding;
import app.ui.UiHelpers;

public final class ItemMediaBinding implements ViewBinding {
    public final ConstraintLayout actionView;
    public final TextView blooper;
    public final View buy;
    public final ViewGroup container;
    public final AppCompatImageView queen;
    public final View rolls;
    public final TextView royce;
    /** The toolbar's views (first constructor; null in a media row). */
    public final AppCompatImageView ivToolbarBack;
    public final View ivToolbarSetting;
    public final AppCompatImageView tvToolbarPremiumIcon;
    public final TextView tvToolbarPro;
    public final TextView tvToolbarTitle;
    /** The media row's views (second constructor; null in a toolbar). */
    public final AppCompatImageView thumbnail;
    public final MBSplitImageView badge;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Toolbar form: queen, rolls, buy, blooper and royce also become ivToolbarBack,
     * ivToolbarSetting, tvToolbarPremiumIcon, tvToolbarPro and tvToolbarTitle. The third
     * argument's type, ConstraintLayout here and LinearLayout in the other constructor, keeps the
     * two overloads apart.
     */
    public ItemMediaBinding(
            ConstraintLayout actionView,
            AppCompatImageView queen,
            ConstraintLayout container,
            AppCompatImageView rolls,
            AppCompatImageView buy,
            TextView blooper,
            TextView royce
    ) {
        this.actionView = actionView;
        this.queen = queen;
        this.container = container;
        this.rolls = rolls;
        this.buy = buy;
        this.blooper = blooper;
        this.royce = royce;
        this.ivToolbarBack = queen;
        this.ivToolbarSetting = rolls;
        this.tvToolbarPremiumIcon = buy;
        this.tvToolbarPro = blooper;
        this.tvToolbarTitle = royce;
        this.thumbnail = null;
        this.badge = null;
        this.titleText = null;
        this.subtitleText = null;
    }

    /**
     * Media-row form: the argument order differs from the toolbar form, with buy last. queen,
     * rolls, blooper and royce also become thumbnail, badge, titleText and subtitleText, and buy
     * gets no named alias.
     */
    public ItemMediaBinding(
            ConstraintLayout actionView,
            AppCompatImageView queen,
            LinearLayout container,
            MBSplitImageView rolls,
            TextView blooper,
            TextView royce,
            TextView buy
    ) {
        this.actionView = actionView;
        this.queen = queen;
        this.container = container;
        this.rolls = rolls;
        this.blooper = blooper;
        this.royce = royce;
        this.buy = buy;
        this.ivToolbarBack = null;
        this.ivToolbarSetting = null;
        this.tvToolbarPremiumIcon = null;
        this.tvToolbarPro = null;
        this.tvToolbarTitle = null;
        this.thumbnail = queen;
        this.badge = rolls;
        this.titleText = blooper;
        this.subtitleText = royce;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.actionView;
    }

    /**
     * Always yields the toolbar form; a view whose layout lacks any of the toolbar ids fails,
     * whatever else it contains.
     */
    public static ItemMediaBinding bind(View view) {
        // id tracks the last id looked up, so when a lookup returns null it names that view; for
        // example, without R.id.tvToolbarPro the message gives that id's resource name.
        int id = R.id.ivToolbarBack;
        AppCompatImageView queen = (AppCompatImageView) UiHelpers.findView(id, view);
        if (queen != null) {
            // Cast only after the first view is found; the root must be a ConstraintLayout, and it
            // is passed twice below, once as root and once as container.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.ivToolbarSetting;
            AppCompatImageView rolls = (AppCompatImageView) UiHelpers.findView(id, view);
            if (rolls != null) {
                id = R.id.tvToolbarPremiumIcon;
                AppCompatImageView buy = (AppCompatImageView) UiHelpers.findView(id, view);
                if (buy != null) {
                    id = R.id.tvToolbarPro;
                    TextView blooper = (TextView) UiHelpers.findView(id, view);
                    if (blooper != null) {
                        id = R.id.tvToolbarTitle;
                        TextView royce = (TextView) UiHelpers.findView(id, view);
                        if (royce != null) {
                            return new ItemMediaBinding(root, queen, root, rolls, buy, blooper, royce);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
