/*
 * Create result carrying an id, error text and urls; its data-class equality and toString ignore
 * the inherited status, message and retry.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName
import com.ai.enhance.models.response.BaseResponse

data class CreateResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("urls") var urls: GetImageUrls? = null,
) : BaseResponse()
