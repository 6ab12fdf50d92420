package com.ai.enhance.models.response.create

import json.JsonField
import com.ai.enhance.models.response.BaseResponse

/**
 * output is typed Any?, so its runtime type must be checked before use.
 */
data class GetImageResponse(
    @JsonField("error") var error: String? = null,
    @JsonField("output") var output: Any? = null,
    @JsonField("urls") var urls: GetImageUrls? = null
) : BaseResponse()
