package compare

import android.graphics.drawable.Drawable
import com.ai.enhance.base.customviews.MBSplitImageView

/**
 * Puts loaded before/after drawables into a split view (kind 0, the only kind this app makes):
 * left is the before image, right the after image.
 */
class ImageReadyRunnable(
    private val view: MBSplitImageView,
    private val left: Drawable,
    private val right: Drawable,
    private val kind: Int
) : Runnable {
    override fun run() {
        view.leftImage?.setImageDrawable(left)
        view.rightImage?.setImageDrawable(right)
    }
}
