/*
 * An upload reply that adds a nested "data" UploadData to BaseResponse, null if absent.
 */
package com.ai.enhance.models.response.create

import com.google.gson.annotations.SerializedName

import com.ai.enhance.models.response.BaseResponse

data class UploadImageResponse(
    @SerializedName("data") var data: UploadData? = null
) : BaseResponse()
