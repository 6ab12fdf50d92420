/*
 * Mutable image record; imageUniqueId is the only field that cannot hold null.
 */
package com.ai.enhance.models.dbEntity

import androidx.annotation.NonNull

data class Images(
    @NonNull
    var id: Long?,

    var imageUniqueId: String,

    var pathOld: String?,
    var pathNew: String?,
    var width: Int?,
    var height: Int?,
    var createdDate: Long?,
)
