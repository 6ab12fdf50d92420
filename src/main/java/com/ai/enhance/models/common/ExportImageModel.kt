/*
 * Pairs an optional old bitmap with an optional new bitmap for export.
 */
package com.ai.enhance.models.common

import android.graphics.Bitmap

data class ExportImageModel(
    val oldImage: Bitmap?,
    val newImage: Bitmap?
)
