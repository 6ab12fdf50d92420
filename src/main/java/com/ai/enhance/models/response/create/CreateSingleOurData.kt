package com.ai.enhance.models.response.create

import json.JsonField

/**
 * Holds a single url, unlike CreateMultiOurData, which holds a list of CreateMultiImage.
 */
data class CreateSingleOurData(
    @JsonField("url") var url: String? = null
)
