package app.pipeline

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
    override fun invoke(inflater: LayoutInflater): FragmentHistoryBinding {
        // Inflated with no parent and not attached, so the caller must attach the root itself.
        val root = inflater.inflate(2131558495, null, false)

        // i is set before each lookup. When a view is absent, the exception then names the first
        // missing ID.
        var i = 2131362001
        val btnSaveAll = UiHelpers.findView(2131362001, root) as MBFormButtonView?
        if (btnSaveAll != null) {
            i = 2131362002
            val btnStartUsing = UiHelpers.findView(2131362002, root) as MBFormButtonView?
            if (btnStartUsing != null) {
                i = 2131362041
                val clHistoryContainer = UiHelpers.findView(2131362041, root) as ConstraintLayout?
                if (clHistoryContainer != null) {
                    i = 2131362042
                    val clHistoryEmpty = UiHelpers.findView(2131362042, root) as ConstraintLayout?
                    if (clHistoryEmpty != null) {
                        i = 2131362043
                        // These three views must exist in the layout, but they are not kept in the
                        // binding.
                        if ((UiHelpers.findView(2131362043, root) as ConstraintLayout?) != null) {
                            i = 2131362044
                            if ((UiHelpers.findView(2131362044, root) as ConstraintLayout?) != null) {
                                i = 2131362374
                                if ((UiHelpers.findView(2131362374, root) as LottieAnimationView?) != null) {
                                    i = 2131362589
                                    val rvHistory = UiHelpers.findView(2131362589, root) as RecyclerView?
                                    if (rvHistory != null) {
                                        i = 2131362740
                                        val toolbarView: View? = UiHelpers.findView(2131362740, root)
                                        if (toolbarView != null) {
                                            // The toolbar is an included layout and gets its own
                                            // binding.
                                            val toolbar = ToolbarBinding.bind(toolbarView)
                                            i = 2131362793
                                            val tvPhotosSaveAllInfo = UiHelpers.findView(2131362793, root) as TextView?
                                            if (tvPhotosSaveAllInfo != null) {
                                                i = 2131362794
                                                val tvPhotosStartUsingInfo = UiHelpers.findView(2131362794, root) as TextView?
                                                if (tvPhotosStartUsingInfo != null) {
                                                    // The layout's root must be a ConstraintLayout, or
                                                    // this cast throws.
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

        // Any missing view ends here with NullPointerException naming that view's resource.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    i
                )
            )
        )
    }
}
