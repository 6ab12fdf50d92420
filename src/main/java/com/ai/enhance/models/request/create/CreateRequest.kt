/*
 * Gson model with only url and deviceToken, both defaulting to null.
 */
package com.ai.enhance.models.request.create

import com.google.gson.annotations.SerializedName

data class CreateRequest(

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("deviceToken")
    var deviceToken: String? = null,

    )
