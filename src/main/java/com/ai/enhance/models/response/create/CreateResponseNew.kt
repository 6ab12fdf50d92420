package com.ai.enhance.models.response.create

import json.JsonField
import com.ai.enhance.models.response.BaseResponse

/**
 * The data list defaults to null rather than an empty list; callers handle both.
 */
data class CreateResponseNew(
    @JsonField("data") var data: List<UrlModel>? = null,
) : BaseResponse()
