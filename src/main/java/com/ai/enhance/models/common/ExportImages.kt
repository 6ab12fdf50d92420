/*
 * Has the same fields as ExportImageModel but is a separate type, so neither can stand in for the
 * other.
 */
package com.ai.enhance.models.common

import android.graphics.Bitmap

data class ExportImages(
    val oldImage: Bitmap?,
    val newImage: Bitmap?
)
