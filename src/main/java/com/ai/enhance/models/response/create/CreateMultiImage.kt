package com.ai.enhance.models.response.create

import json.JsonField

/**
 * One entry in CreateMultiOurData.imageList; url defaults to null when not set.
 */
data class CreateMultiImage(
    @JsonField("url") var url: String? = null
)
