package app.creating.listeners

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

/**
 * Property names match the bundle keys that the actions in this package write.
 */
data class CreatingAndExportFragmentArgs(
    val type: ProcessType,
    val isAdActive: Boolean,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val demoImages: Array<String>?,
    val isDemo: Boolean,
    val isHistory: Boolean,
    val historyId: Long,
    val width: Int,
    val height: Int,
    val maskFile: String?,
    val prompt: String?,
    val isUrl: Boolean
)
