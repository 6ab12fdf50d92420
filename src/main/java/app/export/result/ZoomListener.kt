/*
 * Listens to the export result zoom engine so that zooming and split-image swiping do not overlap.
 * While the engine updates, swiping is off, and it is switched back on when the engine goes idle.
 * On idle, it also checks the ExportZoomActive flag, which defaults to true. If the flag is still
 * true, it stores false and hides the zoom hint animation. That first completed zoom therefore
 * turns the hint off for later results, which ZoomActiveConsumer checks before showing it.
 */
package app.export.result

import android.graphics.Matrix
import app.encoding.hide
import app.enhance.task.LocalStorage
import com.ai.enhance.utils.enums.PreferencesKeys
import com.otaliastudios.zoom.ZoomEngine
import kotlin.reflect.KClass

class ZoomListener(val fragment: ExportResultFragment) : ZoomEngine.Listener {
    /**
     * Swiping the split image is switched off here and back on in onIdle, so the two callbacks must
     * stay paired.
     */
    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
        fragment.binding.mbSplitImageView.setSwipeEnable(false)
    }

    override fun onIdle(engine: ZoomEngine) {
        val keys: PreferencesKeys = PreferencesKeys.ExportZoomActive
        val key = keys.key
        val defaultValue = true
        // Reads the stored flag, resolving the preference getter by the value's type
        val type: KClass<*> = Boolean::class
        // Only the getBoolean branch can run because `type` is fixed to Boolean::class; an unset
        // key reads as true.
        val value: Boolean? = when (type) {
            String::class -> LocalStorage.preferences?.getString(key, defaultValue as? String) as Boolean?
            Int::class -> LocalStorage.preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> LocalStorage.preferences?.getBoolean(key, true)
            Float::class -> LocalStorage.preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> LocalStorage.preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
            Set::class -> LocalStorage.preferences?.getStringSet(
                key,
                defaultValue as? MutableSet<String>
            ) as Boolean?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }
        // Runs only while the flag is still true, so the save and hide happen on the first idle
        // after the hint was live. A null preferences object skips them.
        if (value == defaultValue) {
            LocalStorage.save(false, keys.key)

            fragment.binding.lavExportResultZoom.hide()
        }
        // Re-enabled on every idle, whatever the flag, to pair with the disable in onUpdate.
        fragment.binding.mbSplitImageView.setSwipeEnable(true)

    }
}
