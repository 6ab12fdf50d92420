/*
 * Runs once the split image view reports that its images have loaded. It reads the
 * ExportZoomActive flag, which defaults to true. While the flag is still true, it shows the zoom
 * hint animation, but only for ENHANCE results. It then reveals the zoom container, hides the
 * progress animation and queues a re-centre of the content. ZoomListener sets the flag to false
 * after the first zoom, which stops the hint from appearing in later results.
 */
package app.export.result

import app.encoding.hide
import app.encoding.show
import app.enhance.task.LocalStorage
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import kotlin.reflect.KClass
import io.reactivex.rxjava3.functions.Consumer

class ZoomActiveConsumer(val fragment: ExportResultFragment) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        val key = PreferencesKeys.ExportZoomActive.key
        val defaultValue = true
        // Reads the stored flag, resolving the preference getter by the value's type
        val type: KClass<*> = Boolean::class
        // `type` is fixed to Boolean::class, so only the getBoolean branch runs; with no stored
        // key it yields true.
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
        // If `LocalStorage.preferences` is null, `value` is null, this test fails and no hint is
        // shown.
        if (value == defaultValue) {
            if (fragment.exportResult?.type == ProcessType.ENHANCE)
                fragment.binding.lavExportResultZoom.show()
        }

        fragment.binding.zlExportResultZoomContainer.show()
        fragment.binding.lavExportResultProgress.hide()
        // Posting queues the re-centre to run after the current main-thread work, which includes
        // processing the container becoming visible, instead of running it inside this callback.
        fragment.binding.zlExportResultZoomContainer.post {
            fragment.binding.zlExportResultZoomContainer.moveToCenter(null, false)
        }
    }

}
