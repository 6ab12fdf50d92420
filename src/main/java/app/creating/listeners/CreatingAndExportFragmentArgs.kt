/*
 * Plain holder for the thirteen values the action classes write into their Bundles, under the same
 * names. Eleven of them can also be read through a second getter name that returns the field
 * unchanged. historyId and prompt have no second name.
 */
package app.creating.listeners

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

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
) {
    // The names the creating screen reads the arguments by.
    val processType: ProcessType get() = type
    val showPreview: Boolean get() = isAdActive
    val inputPath: String? get() = oldImageFromFile
    val imageUri: Uri? get() = oldImageFromUri
    val imagePaths: Array<String>? get() = demoImages
    val isBatch: Boolean get() = isDemo
    val isFromHistory: Boolean get() = isHistory
    val widthHint: Int get() = width
    val heightHint: Int get() = height
    val requestId: String? get() = maskFile
    val skipSave: Boolean get() = isUrl
}
