package com.ai.enhance.models.request.create

import serialization.FieldName

/**
 * Like CreateOurRequest without deviceId; both fields default to null.
 */
data class CreateRequest(

    @FieldName("url")
    var url: String? = null,

    @FieldName("deviceToken")
    var deviceToken: String? = null,

    )
