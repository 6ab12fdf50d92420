/*
 * Inflates the change-background layout and wraps its views in a FragmentChangeBackgroundBinding,
 * failing early when the layout lacks a view the screen relies on. It is a function object from
 * LayoutInflater to binding, so it can be passed wherever such a factory is expected. Views are
 * looked up one at a time in a fixed order. missingId is set before each lookup, so it always
 * names the view being checked, and a null result falls through to the end, which reports that
 * view. Some views are checked for presence but are not stored in the binding.
 */
package app.ui.args

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBFormButtonView
import app.ui.binding.FragmentChangeBackgroundBinding
import app.ui.UiHelpers

object FragmentChangeBackgroundBindingInflater :
    (LayoutInflater) -> FragmentChangeBackgroundBinding {
    override fun invoke(inflater: LayoutInflater): FragmentChangeBackgroundBinding {
        // A null parent with attachToRoot false returns the layout's own root without attaching it
        // anywhere.
        val root = inflater.inflate(R.layout.fragment_change_background, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.generate_button
        // A null result from any lookup ends the nested chain and skips straight to the error at
        // the end.
        val generateButton = UiHelpers.findView<MBFormButtonView>(R.id.generate_button, root)
        if (generateButton != null) {
            missingId = R.id.clean_layout
            // clean_layout must exist but is not kept; engine and relativeLayout2 below are
            // handled the same way.
            if (UiHelpers.findView<ConstraintLayout>(R.id.clean_layout, root) != null) {
                missingId = R.id.clChangeBackgroundPopupInspiration
                val clChangeBackgroundPopupInspiration =
                    UiHelpers.findView<ConstraintLayout>(R.id.clChangeBackgroundPopupInspiration, root)
                if (clChangeBackgroundPopupInspiration != null) {
                    missingId = R.id.clChangeBackgroundPopupPrompt
                    val clChangeBackgroundPopupPrompt =
                        UiHelpers.findView<ConstraintLayout>(R.id.clChangeBackgroundPopupPrompt, root)
                    if (clChangeBackgroundPopupPrompt != null) {
                        missingId = R.id.engine
                        if (UiHelpers.findView<ConstraintLayout>(R.id.engine, root) != null) {
                            missingId = R.id.popup_container
                            val popupContainer = UiHelpers.findView<CardView>(R.id.popup_container, root)
                            if (popupContainer != null) {
                                missingId = R.id.prompt_text
                                // promptText is the EditText whose text the click handler reads as
                                // the prompt.
                                val promptText = UiHelpers.findView<EditText>(R.id.prompt_text, root)
                                if (promptText != null) {
                                    missingId = R.id.remove_button
                                    val removeButton = UiHelpers.findView<AppCompatImageView>(R.id.remove_button, root)
                                    if (removeButton != null) {
                                        missingId = R.id.retry
                                        val retry = UiHelpers.findView<AppCompatImageView>(R.id.retry, root)
                                        if (retry != null) {
                                            missingId = R.id.background_image
                                            val backgroundImage =
                                                UiHelpers.findView<AppCompatImageView>(R.id.background_image, root)
                                            if (backgroundImage != null) {
                                                missingId = R.id.share
                                                val share = UiHelpers.findView<AppCompatImageView>(R.id.share, root)
                                                if (share != null) {
                                                    missingId = R.id.relativeLayout2
                                                    if (UiHelpers.findView<RelativeLayout>(R.id.relativeLayout2, root) != null) {
                                                        missingId = R.id.rewardView
                                                        // rewardView is the TextView whose elevation the
                                                        // other handlers in this package change.
                                                        val rewardView = UiHelpers.findView<TextView>(R.id.rewardView, root)
                                                        if (rewardView != null) {
                                                            missingId = R.id.vChangeBackgroundBack
                                                            val vChangeBackgroundBack =
                                                                UiHelpers.findView<View>(R.id.vChangeBackgroundBack, root)
                                                            if (vChangeBackgroundBack != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one, or the cast
                                                                // throws. The binding receives twelve views, with
                                                                // the root first.
                                                                return FragmentChangeBackgroundBinding(
                                                                    root as ConstraintLayout,
                                                                    generateButton,
                                                                    clChangeBackgroundPopupInspiration,
                                                                    clChangeBackgroundPopupPrompt,
                                                                    popupContainer,
                                                                    promptText,
                                                                    removeButton,
                                                                    retry,
                                                                    backgroundImage,
                                                                    share,
                                                                    rewardView,
                                                                    vChangeBackgroundBack
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup failed. For example, if prompt_text is
        // absent, missingId still holds R.id.prompt_text, and the message carries that view's full
        // name in the package:type/entry form that getResourceName returns.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
