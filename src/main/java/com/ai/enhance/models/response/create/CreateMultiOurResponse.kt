/*
 * Multi-image response that adds a data payload to the inherited envelope fields.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName
import com.ai.enhance.models.response.BaseResponse

data class CreateMultiOurResponse(
    @SerializedName("data") var data: CreateMultiOurData? = null
) : BaseResponse()
