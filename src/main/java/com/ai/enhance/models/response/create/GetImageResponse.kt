/*
 * Image result with error and urls; output is typed Any, so Gson fills it with whatever JSON
 * arrives: a string, number, boolean, map or list.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName
import com.ai.enhance.models.response.BaseResponse

data class GetImageResponse(
    @SerializedName("error") var error: String? = null,
    @SerializedName("output") var output: Any? = null,
    @SerializedName("urls") var urls: GetImageUrls? = null
) : BaseResponse()
