/*
 * Holds the draw screen's launch arguments in a data class, and its equals compares the demoImages
 * array by reference.
 */
package app.draw

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

data class DrawFragmentArgs(
        val type: ProcessType, val isAdActive: Boolean,
        val oldImageFromFile: String?, val oldImageFromUri: Uri?, val demoImages: Array<String>?,
        val isDemo: Boolean, val isHistory: Boolean, val historyId: Long, val width: Int,
        val height: Int, val isUrl: Boolean
)
