/*
 * Runnable that, when run, forwards six stored values to one of two targets chosen by mode. Mode 0
 * posts an ImageCreatedModel on an ExportProcessLoader's imageLoaded. Any other mode, negative
 * ones included, passes the values to MaxFullscreenAdImpl.o.
 */
package app.creating.listeners

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ai.enhance.models.common.ImageCreatedModel
import com.ai.enhance.utils.enums.ProcessType
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl

/**
 * value is typed Comparable because both Uri and String implement it, so one field serves both
 * branches.
 */
class DeferredCallbackRunnable(
    private val target: Any,
    private val filePath: String?,
    private val value: Comparable<*>?,
    private val extraOne: Any?,
    private val extraTwo: Any?,
    private val extraThree: Any?,
    private val mode: Int // 0 = ImageCreatedModel post, otherwise AppLovin show
) : Runnable {
    /**
     * Casts run only here, not at construction, so a target or extra of the wrong type throws
     * ClassCastException when run is called. The List cast does not check element types.
     */
    override fun run() {
        if (mode == 0) {
            val loader = target as ExportProcessLoader
            loader.imageLoaded.post(
                ImageCreatedModel(
                    filePath,
                    value as Uri?,
                    extraOne as List<String>?,
                    extraTwo as ProcessType?,
                    extraThree as Boolean?,
                    false
                )
            )
        } else {
            val ad = target as MaxFullscreenAdImpl
            MaxFullscreenAdImpl.o(
                ad,
                filePath,
                value as String?,
                extraOne as Activity?,
                extraTwo as ViewGroup?,
                extraThree as Lifecycle?
            )
        }
    }
}
