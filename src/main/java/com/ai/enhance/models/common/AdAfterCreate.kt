/*
 * Holds the inputs for one processing run, all nullable: the source image as a file path or Uri,
 * process type, demo images, size, mask and prompt.
 */
package com.ai.enhance.models.common

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

data class AdAfterCreate(
    val adActive: Boolean?,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val type: ProcessType?,
    val isDemo: Boolean?,
    val demoImages: List<String>?,
    val width: Int?,
    val height: Int?,
    val mask: String?,
    val prompt: String?
)
