/*
 * A demo list reply that adds a "data" PhotoDemo to BaseResponse, null if absent.
 */
package com.ai.enhance.models.response.gallery

import com.google.gson.annotations.SerializedName

import com.ai.enhance.models.response.BaseResponse

data class PhotoDemoListResponse(
    @SerializedName("data") var data: PhotoDemo? = null
) : BaseResponse()
