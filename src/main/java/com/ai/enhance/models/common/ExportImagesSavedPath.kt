/*
 * Holds an image pair's paths, dimensions and uniqueId.
 */
package com.ai.enhance.models.common

data class ExportImagesSavedPath(
    val oldImage: String?,
    val newImage: String?,
    val width: Int,
    val height: Int,
    val uniqueId: String,
)
