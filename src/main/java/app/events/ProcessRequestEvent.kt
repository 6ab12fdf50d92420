package app.events

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

/**
 * A request to process a photo, posted from the preview: MainActivity opens the screen for the
 * type (draw for REMOVE_OBJECT, change background for CHANGE_BACKGROUND, else creating and export).
 * isAdActive is true on the watch-an-ad path. The photo is a file path or text (oldImageFromFile)
 * or a Uri; a demo photo also carries its server results (demoImages) and size. A saved result
 * (isHistory) is opened in the creating-and-export screen, which reads it back by historyId.
 */
class ProcessRequestEvent(
    val type: ProcessType?,
    val isAdActive: Boolean,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val demoImages: Array<String>? = null,
    val isDemo: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val isUrl: Boolean = false,
    val isHistory: Boolean = false,
    val historyId: Long = 0L
)
