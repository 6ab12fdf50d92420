/*
 * Gson request body carrying device id, country code, push token and language; any field may be
 * null.
 */
package com.ai.enhance.models.request.initial

import com.google.gson.annotations.SerializedName

data class SaveDeviceRequest(
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("fcmToken") var fcmToken: String? = null,
    @SerializedName("lang") var lang: String? = null
)
