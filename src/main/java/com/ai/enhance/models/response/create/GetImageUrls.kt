/*
 * Holds the JSON "cancel" string, which stays null when the key is absent.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class GetImageUrls(
    @SerializedName("cancel") var cancel: String? = null
)
