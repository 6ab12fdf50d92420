package com.ai.enhance.models.request.create

import serialization.FieldName

/**
 * Every field defaults to null, so an empty instance can be built first.
 */
data class CreateOurRequest(

    @FieldName("url")
    var url: String? = null,

    @FieldName("deviceToken")
    var deviceToken: String? = null,

    @FieldName("deviceId")
    var deviceId: String? = null,

    )
