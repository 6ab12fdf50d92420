/*
 * Response whose data key holds a list of UrlModel entries, alongside the inherited envelope
 * fields.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName
import com.ai.enhance.models.response.BaseResponse

data class CreateResponseNew(
    @SerializedName("data") var data: List<UrlModel>? = null,
) : BaseResponse()
