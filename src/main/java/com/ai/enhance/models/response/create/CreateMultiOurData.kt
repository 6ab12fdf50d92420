/*
 * Payload holding the list of image entries; it stays null when the key is absent.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class CreateMultiOurData(
    @SerializedName("imageList") var imageList: List<CreateMultiImage>? = null
)
