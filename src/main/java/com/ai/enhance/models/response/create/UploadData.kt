/*
 * Carries the JSON "url" string of an upload and is null when the key is missing.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class UploadData(
    @SerializedName("url") var url: String? = null
)
