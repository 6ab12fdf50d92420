/*
 * Dismisses the zoom hint for good the first time the zoom engine goes idle. It clears the stored
 * flag that ExportResultUpdater checks, so later results skip the hint.
 */
package app.export.result

import android.graphics.Matrix
import com.ai.enhance.utils.enums.PreferencesKeys
import com.otaliastudios.zoom.ZoomEngine
import app.enhance.task.EncryptedPreferences
import app.encoding.ViewUtils

class ZoomStateListener(private val fragment: RemoveObjectResultFragment) : ZoomEngine.Listener {
    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
    }

    override fun onIdle(engine: ZoomEngine) {
        // The check makes only the first idle event write and hide. Later idles do nothing.
        if (EncryptedPreferences.preferences?.getBoolean(PreferencesKeys.ExportZoomActive.key, true) == true) {
            EncryptedPreferences.put(false, PreferencesKeys.ExportZoomActive.key)
            ViewUtils.hide(fragment.binding.lavExportResultRemoveObjectZoom)
        }
    }
}
