/*
 * Inflates the photos fragment layout and builds its binding from the child views it requires. If
 * any lookup returns null, it fails with that view's resource name. Lookups run in a fixed order,
 * and each one records its id first so the error names the view that failed.
 */
package app.photos

import com.ai.enhance.R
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
        // Inflated without a parent, so the root is not attached; the cast below needs it to be a
        // ConstraintLayout.
        val root = inflater.inflate(R.layout.fragment_photos, null, false)
        // Id of the view currently looked up; reported when it is missing
        var missingId = R.id.btPhotosGiveAccess
        run {
            val iVBackButton = UiHelpers.findView(R.id.btPhotosGiveAccess, root) as MBFormButtonView? ?: return@run
            missingId = R.id.clPhotosGetPremium
            // This view must exist but is not kept, because the binding takes no premium panel.
            UiHelpers.findView(R.id.clPhotosGetPremium, root) as ConstraintLayout? ?: return@run
            missingId = R.id.clPhotosList
            val clPhotosList = UiHelpers.findView(R.id.clPhotosList, root) as ConstraintLayout? ?: return@run
            missingId = R.id.clPhotosPermission
            val clPhotosPermission = UiHelpers.findView(R.id.clPhotosPermission, root) as ConstraintLayout? ?: return@run
            missingId = R.id.lsrlPhotosRefresh
            val refreshLayout = UiHelpers.findView(R.id.lsrlPhotosRefresh, root) as LottieSwipeRefreshLayout? ?: return@run
            missingId = R.id.rvPhotosGallery
            val rvGallery = UiHelpers.findView(R.id.rvPhotosGallery, root) as RecyclerView? ?: return@run
            missingId = R.id.tvPhotosGiveAccessInfo
            val tvPhotosTitle = UiHelpers.findView(R.id.tvPhotosGiveAccessInfo, root) as TextView? ?: return@run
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
        // Reached only when a lookup fails; for example, a missing gallery list leaves missingId
        // at rvPhotosGallery, and its full resource name is reported.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
