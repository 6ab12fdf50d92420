/*
 * Routes a View click to one of nine branches chosen by an integer kind, so one
 * View.OnClickListener class can serve many unrelated targets. onClick casts the stored target and
 * runs the matching action: kinds 0 to 2 hand the target and view to static methods, 3 to 5 call
 * one method on the target, and 6 and the default branch edit a text field and then refresh its
 * toggle icon.
 */
package app.ui.base

import screens.ClosableScreen

import textfield.ClearTextToggle
import textfield.DropdownToggle
import textfield.PasswordToggle

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.l_2

import platform.ContentDialog

class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind picks the action, and target must be the type that branch casts to, or a
        // ClassCastException is thrown.
        when (kind) {
            0 -> a_2.g(target as a_2?, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2?, view)
            2 -> MaxNativeAdView.b(target as MaxNativeAd?, view)
            3 -> (target as ContentDialog).cancel()
            4 -> (target as ClosableScreen).close()
            5 -> (target as l_2).q()
            6 -> {
                val toggle = target as ClearTextToggle
                val editText = toggle.editText
                // With no EditText attached the click is ignored, and the icon is refreshed only
                // after the text has been cleared.
                if (editText != null) {
                    editText.text?.clear()
                    toggle.refreshIconState()
                }
            }
            7 -> (target as DropdownToggle).toggleDropdown()
            else -> {
                val toggle = target as PasswordToggle
                val textView = toggle.textView
                if (textView != null) {
                    val selectionEnd = textView.selectionEnd
                    val current = toggle.textView
                    // Switch between hidden and visible text, keeping the cursor position
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        toggle.textView.transformationMethod = null
                    } else {
                        toggle.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the view has no selection, and in that case the
                    // cursor is not restored.
                    if (selectionEnd >= 0) {
                        toggle.textView.setSelection(selectionEnd)
                    }
                    toggle.refreshIconState()
                }
            }
        }
    }
}
