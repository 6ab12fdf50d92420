/*
 * Groups demo photos under the JSON "imageList" array and is null when the key is missing.
 */
package com.ai.enhance.models.response.gallery

import com.google.gson.annotations.SerializedName

data class PhotoDemo(
    @SerializedName("imageList") var imageList: List<PhotoDemoImage>? = null
)
