package com.ai.enhance.models.request.create

import serialization.FieldName

/**
 * Same fields as CreateOurRequest, but deviceId is the second positional argument.
 */
data class CreateRequestNew(

    @FieldName("url")
    var url: String? = null,

    @FieldName("deviceId")
    var deviceId: String? = null,

    @FieldName("deviceToken")
    var deviceToken: String? = null,

    )
