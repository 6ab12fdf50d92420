package com.ai.enhance.models.response.create

import json.JsonField

/**
 * imageList is nullable, so null and an empty list are distinct states.
 */
data class CreateMultiOurData(
    @JsonField("imageList") var imageList: List<CreateMultiImage>? = null
)
