/*
 * Holds the change-background screen's views and returns its root to view-binding callers. inflate
 * hands the layout work to FragmentChangeBackgroundBindingInflater. The public constructor copies
 * each of its twelve views into one or two fields, so sixteen fields end up holding twelve views.
 * Writing through either of two paired names changes the same widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.enhance.base.customviews.MBFormButtonView;

import app.ui.args.FragmentChangeBackgroundBindingInflater;

/**
 * Views of fragment_change_background. The screen and its handlers name some views twice (the
 * button, the prompt field, the inspiration button), so both names are fields of the same view;
 * imageContainer is the card that frames the photo.
 */
public final class FragmentChangeBackgroundBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MBFormButtonView generateButton;
    public final MBFormButtonView btChangeBackgroundGenerate;
    public final ConstraintLayout clChangeBackgroundPopupInspiration;
    public final ConstraintLayout clChangeBackgroundPopupPrompt;
    public final CardView popupContainer;
    public final CardView imageContainer;
    public final EditText promptText;
    public final EditText etChangeBackgroundPrompt;
    public final AppCompatImageView ivChangeBackgroundBack;
    public final AppCompatImageView ivChangeBackgroundGenerateAd;
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView ivChangeBackgroundPopupPromptClose;
    public final TextView rewardView;
    public final TextView tvChangeBackgroundInspiration;
    public final View vChangeBackgroundBack;

    /**
     * Arguments are matched by position, not by name: removeButton goes to ivChangeBackgroundBack,
     * retry to ivChangeBackgroundGenerateAd and share to ivChangeBackgroundPopupPromptClose. A
     * caller must pass the views in exactly this order.
     */
    public FragmentChangeBackgroundBinding(ConstraintLayout rootLayout, MBFormButtonView generateButton,
            ConstraintLayout clChangeBackgroundPopupInspiration, ConstraintLayout clChangeBackgroundPopupPrompt,
            CardView popupContainer, EditText promptText, AppCompatImageView removeButton,
            AppCompatImageView retry, AppCompatImageView backgroundImage, AppCompatImageView share,
            TextView rewardView, View vChangeBackgroundBack) {
        this.rootLayout = rootLayout;
        this.generateButton = generateButton;
        // This is the same MBFormButtonView as generateButton, so a listener or state set through
        // either name applies to the one button.
        this.btChangeBackgroundGenerate = generateButton;
        this.clChangeBackgroundPopupInspiration = clChangeBackgroundPopupInspiration;
        this.clChangeBackgroundPopupPrompt = clChangeBackgroundPopupPrompt;
        this.popupContainer = popupContainer;
        // imageContainer is the popupContainer CardView, not a separate card.
        this.imageContainer = popupContainer;
        this.promptText = promptText;
        // Reading text through promptText or etChangeBackgroundPrompt gives the same value,
        // because both fields point to the same EditText.
        this.etChangeBackgroundPrompt = promptText;
        this.ivChangeBackgroundBack = removeButton;
        this.ivChangeBackgroundGenerateAd = retry;
        this.backgroundImage = backgroundImage;
        this.ivChangeBackgroundPopupPromptClose = share;
        this.rewardView = rewardView;
        // tvChangeBackgroundInspiration is the rewardView TextView under a second name.
        this.tvChangeBackgroundInspiration = rewardView;
        this.vChangeBackgroundBack = vChangeBackgroundBack;
    }

    /**
     * Only an inflater is passed, so the inflater object decides the parent and attach behaviour.
     */
    public static FragmentChangeBackgroundBinding inflate(LayoutInflater inflater) {
        return FragmentChangeBackgroundBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the first constructor argument unchanged.
        return rootLayout;
    }
}
