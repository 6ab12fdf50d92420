/*
 * Reveals the remove-object export result in two passes of the same Runnable, chosen by mode. Pass
 * 0 toggles the result views, gating the zoom and hand hints on stored preference flags. It then
 * posts pass 1 to the zoom container, which queues the sizing for a later turn of the main thread,
 * after the newly shown views can be laid out. Pass 1 sets the after-image and sizes the overlay
 * view to the container.
 */
package app.export.result

import android.graphics.drawable.Drawable
import com.ai.enhance.utils.enums.PreferencesKeys
import app.enhance.task.EncryptedPreferences
import app.encoding.ViewUtils

// Mode 0 shows the result views and posts the other mode, which sets the drawable
// and sizes the overlay view to the zoom container.
class ExportResultUpdater(
    private val fragment: RemoveObjectResultFragment,
    private val drawable: Drawable?,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // A missing key counts as true, so the hint shows until it is cleared. Null
                // preferences make the comparison false, so the hint stays hidden.
                if (EncryptedPreferences.preferences?.getBoolean(
                        PreferencesKeys.ExportZoomActive.key,
                        true
                    ) == true
                ) {
                    ViewUtils.show(fragment.binding.lavExportResultRemoveObjectZoom)
                }
                ViewUtils.show(fragment.binding.zlExportResultRemoveObjectZoomContainer)
                ViewUtils.show(fragment.binding.llExportResultRemoveObjectBeforeAfter)
                ViewUtils.hide(fragment.binding.lavExportResultRemoveObjectProgress)
                if (EncryptedPreferences.preferences?.getBoolean(
                        PreferencesKeys.ExportHandActive.key,
                        true
                    ) == true
                ) {
                    ViewUtils.show(fragment.binding.ivExportResultRemoveObjectHand)
                }
                // The posted pass carries the same drawable. Any mode other than 0 takes the
                // sizing branch.
                val drawableSetter = ExportResultUpdater(fragment, drawable, 1)
                fragment.binding.zlExportResultRemoveObjectZoomContainer.post(drawableSetter)
            }
            else -> {
                fragment.binding.ivExportResultRemoveObjectAfter.setImageDrawable(drawable)
                val viewLayoutParams = fragment.binding.viewExportResultRemoveObjectAfter.layoutParams
                // This reads zero if the container has not been laid out yet, which is why the
                // sizing runs from a post.
                viewLayoutParams.width = fragment.binding.zlExportResultRemoveObjectZoomContainer.width
                viewLayoutParams.height = fragment.binding.zlExportResultRemoveObjectZoomContainer.height
                // Assigning the params back is what makes the view apply the new size.
                fragment.binding.viewExportResultRemoveObjectAfter.layoutParams = viewLayoutParams
            }
        }
    }
}
