package com.ai.enhance.models.response.create

import json.JsonField
import com.ai.enhance.models.response.BaseResponse

/**
 * The generated equals, hashCode and toString cover only data, not inherited BaseResponse fields.
 */
data class CreateMultiOurResponse(
    @JsonField("data") var data: CreateMultiOurData? = null
) : BaseResponse()
