package app.draw

import com.ai.enhance.views.main.draw.DrawFragment
import kotlin.math.min

/**
 * Sizes the draw area (the photo and the draw view over it) to the loaded photo's ratio, as large
 * as fits the zoom layout, so a stroke's place on the view is its place on the photo.
 */
class DrawUpdateRunnable(private val fragment: DrawFragment, private val kind: Int) : Runnable {
    override fun run() {
        val bitmap = fragment.bitmap ?: return
        val layer = fragment.binding.drawLayer
        val area = fragment.binding.drawArea
        // Before the first layout the layer has no size: the photo's own size is used then.
        val scale = if (layer.width > 0 && layer.height > 0) {
            min(layer.width / bitmap.width.toFloat(), layer.height / bitmap.height.toFloat())
        } else {
            1f
        }
        area.layoutParams = area.layoutParams.apply {
            width = (bitmap.width * scale).toInt()
            height = (bitmap.height * scale).toInt()
        }
    }
}
