/*
 * Groups one replaceable old bitmap with a growable list of new bitmaps, which may hold nulls.
 */
package com.ai.enhance.models.common

import android.graphics.Bitmap

data class DownloadedBitmaps (
    var oldImage: Bitmap? = null,
    val newImages: MutableList<Bitmap?> = mutableListOf()
)
