package app.photos

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ai.enhance.base.customviews.MBFormButtonView
import app.ui.UiHelpers
import com.nabilmh.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import app.ui.binding.FragmentPhotosBinding

object FragmentPhotosInflater : (LayoutInflater) -> FragmentPhotosBinding {

    override fun invoke(inflater: LayoutInflater): FragmentPhotosBinding {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container.
        val root = inflater.inflate(2131558504, null, false)
        // Id of the view currently looked up; reported when it is missing
        var missingId = 2131362000
        // Each step sets missingId before its lookup. A null result leaves run early and reaches
        // the throw, which then names that view.
        run {
            val iVBackButton = UiHelpers.findView(2131362000, root) as MBFormButtonView? ?: return@run
            missingId = 2131362053
            // This view must exist, but it is not kept in the binding.
            UiHelpers.findView(2131362053, root) as ConstraintLayout? ?: return@run
            missingId = 2131362055
            val clPhotosList = UiHelpers.findView(2131362055, root) as ConstraintLayout? ?: return@run
            missingId = 2131362056
            val clPhotosPermission = UiHelpers.findView(2131362056, root) as ConstraintLayout? ?: return@run
            missingId = 2131362395
            val refreshLayout = UiHelpers.findView(2131362395, root) as LottieSwipeRefreshLayout? ?: return@run
            missingId = 2131362593
            val rvGallery = UiHelpers.findView(2131362593, root) as RecyclerView? ?: return@run
            missingId = 2131362792
            val tvPhotosTitle = UiHelpers.findView(2131362792, root) as TextView? ?: return@run
            return FragmentPhotosBinding(
                root as ConstraintLayout,
                iVBackButton,
                clPhotosList,
                clPhotosPermission,
                refreshLayout,
                rvGallery,
                tvPhotosTitle
            )
        }
        // Reached only when some lookup returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
