package app.events

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

/**
 * A request to run a process on a picked photo, posted on the event bus when the user starts it from
 * the preview. MainActivity opens the screen for the type with these values as its navigation
 * arguments (the fields follow app.navigation.actions). A device photo comes as oldImageFromUri (or a
 * path in oldImageFromFile); a demo photo comes as the URL of its original in oldImageFromFile, its
 * processed versions in demoImages, isDemo and isUrl set and its size. A saved result (isHistory) is
 * opened in the creating-and-export screen, which reads it back from the database by historyId.
 */
data class ProcessRequestEvent(
    val type: ProcessType?,
    val isAdActive: Boolean,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val demoImages: List<String>? = null,
    val isDemo: Boolean = false,
    val width: Int = 512,
    val height: Int = 512,
    val isUrl: Boolean = false,
    val isHistory: Boolean = false,
    val historyId: Long = 0L
)
