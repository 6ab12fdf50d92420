/*
 * One demo entry: an original string, a list of recreated strings, and nullable integer width and
 * height.
 */
package com.ai.enhance.models.response.gallery

import com.google.gson.annotations.SerializedName

data class PhotoDemoImage(
    @SerializedName("recreated") var recreated: List<String>? = null,
    @SerializedName("original") var original: String? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null
)
