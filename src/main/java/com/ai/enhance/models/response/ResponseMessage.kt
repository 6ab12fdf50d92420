/*
 * Holds the text of the server message nested inside BaseResponse.
 */
package com.ai.enhance.models.response

import com.google.gson.annotations.SerializedName

data class ResponseMessage(
    @SerializedName("message") var message: String? = null
)
