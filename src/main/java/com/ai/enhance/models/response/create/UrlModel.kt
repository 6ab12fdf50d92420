/*
 * Wraps a single JSON "url" string, which stays null when the key is absent.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class UrlModel(
    @SerializedName("url") var url: String? = null
)
