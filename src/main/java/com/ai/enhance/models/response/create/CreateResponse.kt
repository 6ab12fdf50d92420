package com.ai.enhance.models.response.create

import json.JsonField
import com.ai.enhance.models.response.BaseResponse

/**
 * Equality and toString use only id, error and urls, ignoring inherited status, message, retry.
 */
data class CreateResponse(
    @JsonField("id") var id: String? = null,
    @JsonField("error") var error: String? = null,
    @JsonField("urls") var urls: GetImageUrls? = null,
) : BaseResponse()
