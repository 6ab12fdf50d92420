/*
 * Pairs an optional image bitmap with face bitmaps and an isOld flag.
 */
package com.ai.enhance.models.common

import android.graphics.Bitmap

data class ImageWithFaces(
    val image: Bitmap?,
    val faces: List<Bitmap>,
    val isOld: Boolean
)
