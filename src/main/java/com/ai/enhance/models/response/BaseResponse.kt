/*
 * Shared envelope fields that each response model here inherits; JSON keys that are absent leave
 * the matching field null.
 */
package com.ai.enhance.models.response

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: ResponseMessage? = null,
    @SerializedName("retry") var retry: Boolean? = null
)
