/*
 * Mutable record of one history entry whose images field nests lists of strings.
 */
package com.ai.enhance.models.dbEntity

import androidx.annotation.NonNull
import java.util.ArrayList

data class History(
    @NonNull
    var id: Long?,

    var images: ArrayList<ArrayList<String>>?,

    var type: String?,

    var thumbImage: String?,

    var createdDate: Long?,
)
