package com.ai.enhance.models.response.create

import json.JsonField
import com.ai.enhance.models.response.BaseResponse

/**
 * copy() keeps only data; the inherited status, message and retry come back null.
 */
data class CreateSingleOurResponse(
    @JsonField("data") var data: CreateSingleOurData? = null
) : BaseResponse()
