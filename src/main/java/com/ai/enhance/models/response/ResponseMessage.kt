package com.ai.enhance.models.response

import json.JsonField

/**
 * BaseResponse.message is this object, so its text sits in a nested "message" field.
 */
data class ResponseMessage(
    @JsonField("message") var message: String? = null
)
