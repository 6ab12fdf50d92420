package com.ai.enhance.models.response

import json.JsonField

/**
 * Open so that response classes inherit status, message and retry, each defaulting to null.
 */
open class BaseResponse(
    @JsonField("status") var status: String? = null,
    @JsonField("message") var message: ResponseMessage? = null,
    @JsonField("retry") var retry: Boolean? = null
)
