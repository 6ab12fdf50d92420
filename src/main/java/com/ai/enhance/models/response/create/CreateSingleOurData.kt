/*
 * Single-image payload holding one url string, which stays null when the key is absent.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

data class CreateSingleOurData(
    @SerializedName("url") var url: String? = null
)
