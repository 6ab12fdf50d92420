/*
 * Receives a loaded bitmap and places it into one of two screens, with mode choosing the target: 0
 * for a ChangeBackgroundFragment, any other value for a DrawFragment. onBitmapLoaded casts the
 * result to Bitmap and hands it to applyBitmap. applyBitmap sets the image view, stores the bitmap
 * size on the fragment and posts a runnable to the UI thread.
 */
package app.ui.args

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.activity.m_2
import app.draw.DrawUpdateRunnable
import app.image.BitmapTarget
import app.ui.base.BaseBindingFragment
import app.encoding.resizeBitmapToMax
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment
import com.ai.enhance.views.main.draw.DrawFragment

class ChangeBackgroundImageTarget(
    val fragment: BaseBindingFragment<*, *>,
    val mode: Int
) : BitmapTarget() {

    fun applyBitmap(resource: Bitmap) {
        when (mode) {
            0 -> {
                // The fragment passed in must match mode, since each branch casts it to one
                // concrete type.
                val changeBackgroundFragment = fragment as ChangeBackgroundFragment
                changeBackgroundFragment.binding.backgroundImage.setImageBitmap(resource)
                changeBackgroundFragment.width = resource.width
                changeBackgroundFragment.height = resource.height
                // Posting goes through activity, so nothing is posted once the fragment has no
                // activity.
                changeBackgroundFragment.activity?.runOnUiThread(m_2(changeBackgroundFragment, 14))
            }
            else -> {
                val drawFragment = fragment as DrawFragment
                // Images larger than 2048 on either side are scaled down
                drawFragment.bitmap =
                    if (resource.width > 2048 || resource.height > 2048) resizeBitmapToMax(2048, resource) else resource
                drawFragment.binding.drawImage.setImageBitmap(drawFragment.bitmap)
                // Width and height are read from the stored bitmap, so they give the size after
                // any resize.
                drawFragment.width = drawFragment.bitmap?.width
                drawFragment.height = drawFragment.bitmap?.height
                drawFragment.activity?.runOnUiThread(DrawUpdateRunnable(drawFragment, 1))
            }
        }
    }

    /**
     * Both modes take the same path here; the mode only matters inside applyBitmap.
     */
    override fun onBitmapLoaded(resource: Any) {
        when (mode) {
            0 -> applyBitmap(resource as Bitmap)
            else -> applyBitmap(resource as Bitmap)
        }
    }

    /**
     * Nothing is released when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
