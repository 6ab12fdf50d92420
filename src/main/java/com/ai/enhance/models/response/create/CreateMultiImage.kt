/*
 * One image entry in a multi-image list, holding its url string.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class CreateMultiImage(
    @SerializedName("url") var url: String? = null
)
