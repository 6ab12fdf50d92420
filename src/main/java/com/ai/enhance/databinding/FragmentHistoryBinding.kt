/*
 * Groups the history screen's views, including the nested toolbar binding, as @JvmField
 * properties, so Java code reads them as plain fields. The companion's inflate hands the whole
 * build to HistoryBindingInflater.
 */
package com.ai.enhance.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.pipeline.HistoryBindingInflater
import com.ai.enhance.base.customviews.MBFormButtonView

/**
 * Binding of fragment_history: the grid of saved results with "save all" (container), or the
 * empty state with "start using".
 */
class FragmentHistoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnSaveAll: MBFormButtonView,
    @JvmField val btnStartUsing: MBFormButtonView,
    @JvmField val clHistoryContainer: ConstraintLayout,
    @JvmField val clHistoryEmpty: ConstraintLayout,
    @JvmField val rvHistory: RecyclerView,
    @JvmField val toolbar: ToolbarBinding,
    @JvmField val tvPhotosSaveAllInfo: TextView,
    @JvmField val tvPhotosStartUsingInfo: TextView
) : ViewBinding {

    /**
     * A covariant override that narrows ViewBinding's View root to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Lets Java callers write FragmentHistoryBinding.inflate(inflater) instead of going
         * through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHistoryBinding = HistoryBindingInflater.invoke(inflater)
    }
}
