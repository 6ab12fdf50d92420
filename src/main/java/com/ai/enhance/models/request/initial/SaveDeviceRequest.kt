package com.ai.enhance.models.request.initial

import json.JsonField

/**
 * Every field is nullable with a default, so a no-argument constructor exists.
 */
data class SaveDeviceRequest(
    @JsonField("deviceId") var deviceId: String? = null,
    @JsonField("countryCode") var countryCode: String? = null,
    @JsonField("fcmToken") var fcmToken: String? = null,
    @JsonField("lang") var lang: String? = null
)
