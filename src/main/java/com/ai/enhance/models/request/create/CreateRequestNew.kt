/*
 * Same keys as CreateOurRequest in a different constructor order; positional calls pass url,
 * deviceId, deviceToken.
 */
package com.ai.enhance.models.request.create

import com.google.gson.annotations.SerializedName

data class CreateRequestNew(

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("deviceId")
    var deviceId: String? = null,

    @SerializedName("deviceToken")
    var deviceToken: String? = null,

    )
