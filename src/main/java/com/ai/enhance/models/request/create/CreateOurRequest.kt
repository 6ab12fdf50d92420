/*
 * Gson model writing url, deviceToken and deviceId under those JSON keys; every field defaults to
 * null.
 */
package com.ai.enhance.models.request.create

import com.google.gson.annotations.SerializedName

data class CreateOurRequest(

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("deviceToken")
    var deviceToken: String? = null,

    @SerializedName("deviceId")
    var deviceId: String? = null,

    )
