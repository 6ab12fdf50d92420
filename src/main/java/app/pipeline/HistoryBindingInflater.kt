/*
 * Inflates the history layout and collects its required views into a FragmentHistoryBinding, or
 * throws naming the first view that is absent. The views are looked up in a fixed order through
 * nested null checks, and each step records its ID before looking, so the error names whichever
 * lookup failed. Three of the views are checked for presence only and are not passed to the
 * binding. The toolbar is wrapped in its own ToolbarBinding.
 */
package app.pipeline

import com.ai.enhance.R
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ai.enhance.base.customviews.MBFormButtonView
import com.ai.enhance.databinding.FragmentHistoryBinding
import com.ai.enhance.databinding.ToolbarBinding
import com.airbnb.lottie.LottieAnimationView
import app.ui.UiHelpers

/**
 * FragmentHistoryBinding.inflate as a function from LayoutInflater to binding, which
 * HistoryFragment passes to its base class.
 */
object HistoryBindingInflater : Function1<LayoutInflater, FragmentHistoryBinding> {
    /**
     * The null parent with attachToRoot false returns the inflated root unattached, so the
     * fragment's base class decides where it is attached.
     */
    override fun invoke(inflater: LayoutInflater): FragmentHistoryBinding {
        val root = inflater.inflate(R.layout.fragment_history, null, false)

        // missingId is set before each lookup. When a view is absent, the exception then names the
        // first missing ID.
        var missingId = R.id.btnSaveAll
        // findView returns null rather than throwing, which is what drives each of the nested
        // checks.
        val btnSaveAll = UiHelpers.findView(R.id.btnSaveAll, root) as MBFormButtonView?
        if (btnSaveAll != null) {
            missingId = R.id.btnStartUsing
            val btnStartUsing = UiHelpers.findView(R.id.btnStartUsing, root) as MBFormButtonView?
            if (btnStartUsing != null) {
                missingId = R.id.clHistoryContainer
                val clHistoryContainer = UiHelpers.findView(R.id.clHistoryContainer, root) as ConstraintLayout?
                if (clHistoryContainer != null) {
                    missingId = R.id.clHistoryEmpty
                    val clHistoryEmpty = UiHelpers.findView(R.id.clHistoryEmpty, root) as ConstraintLayout?
                    if (clHistoryEmpty != null) {
                        missingId = R.id.clHistorySaveAll
                        // This view, and the next two, must be present but are not kept; the
                        // binding built below has no field for them.
                        if ((UiHelpers.findView(R.id.clHistorySaveAll, root) as ConstraintLayout?) != null) {
                            missingId = R.id.clHistoryStartUsing
                            if ((UiHelpers.findView(R.id.clHistoryStartUsing, root) as ConstraintLayout?) != null) {
                                missingId = R.id.lavHistoryEmpty
                                if ((UiHelpers.findView(R.id.lavHistoryEmpty, root) as LottieAnimationView?) != null) {
                                    missingId = R.id.rvHistory
                                    val rvHistory = UiHelpers.findView(R.id.rvHistory, root) as RecyclerView?
                                    if (rvHistory != null) {
                                        missingId = R.id.toolbarHistory
                                        val toolbarView: View? = UiHelpers.findView(R.id.toolbarHistory, root)
                                        if (toolbarView != null) {
                                            // Wrapping the toolbar in its own binding lets the
                                            // fragment reach its title, back, setting and pro
                                            // views through binding.toolbar.
                                            val toolbar = ToolbarBinding.bind(toolbarView)
                                            missingId = R.id.tvPhotosSaveAllInfo
                                            val tvPhotosSaveAllInfo = UiHelpers.findView(R.id.tvPhotosSaveAllInfo, root) as TextView?
                                            if (tvPhotosSaveAllInfo != null) {
                                                missingId = R.id.tvPhotosStartUsingInfo
                                                val tvPhotosStartUsingInfo = UiHelpers.findView(R.id.tvPhotosStartUsingInfo, root) as TextView?
                                                if (tvPhotosStartUsingInfo != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top-level view must be one, or this line
                                                    // throws ClassCastException.
                                                    return FragmentHistoryBinding(
                                                        root as ConstraintLayout,
                                                        btnSaveAll,
                                                        btnStartUsing,
                                                        clHistoryContainer,
                                                        clHistoryEmpty,
                                                        rvHistory,
                                                        toolbar,
                                                        tvPhotosSaveAllInfo,
                                                        tvPhotosStartUsingInfo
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

        // getResourceName gives the full package:type/entry name. For example, if only rvHistory
        // is absent, the message names rvHistory even though the eight lookups before it
        // succeeded.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
