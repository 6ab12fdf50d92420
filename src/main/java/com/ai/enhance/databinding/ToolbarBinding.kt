/*
 * Binds an already inflated toolbar layout by looking up five views by id and casting each one to
 * its expected type.
 */
package com.ai.enhance.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ai.enhance.R

/** Binding of the screens' toolbar (layout toolbar): back, title, premium badge, pro and settings. */
class ToolbarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivToolbarBack: AppCompatImageView,
    @JvmField val ivToolbarSetting: AppCompatImageView,
    @JvmField val tvToolbarPremiumIcon: AppCompatImageView,
    @JvmField val tvToolbarPro: TextView,
    @JvmField val tvToolbarTitle: TextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Binds an inflated toolbar; throws naming the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): ToolbarBinding {
            // The order of these ids must match the constructor's parameter order, because the
            // result is filled from views[0] to views[4] by position.
            val ids = intArrayOf(R.id.ivToolbarBack, R.id.ivToolbarSetting, R.id.tvToolbarPremiumIcon, R.id.tvToolbarPro, R.id.tvToolbarTitle)
            val views = ids.map { view.findViewById<View>(it) }
            // All five lookups run before any check. If both the second and fourth views are
            // missing, missing is 1 and the message names ivToolbarSetting.
            val missing = views.indexOfFirst { it == null }
            if (missing >= 0) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ids[missing]))
            }
            // Each cast throws ClassCastException when the view found under that id has another
            // type.
            return ToolbarBinding(
                view as ConstraintLayout,
                views[0] as AppCompatImageView,
                views[1] as AppCompatImageView,
                views[2] as AppCompatImageView,
                views[3] as TextView,
                views[4] as TextView
            )
        }
    }
}
