/*
 * Holds the arguments the change-background screen receives. equals and hashCode are written out
 * so the demoImages array is compared and hashed by content. Unlike the outgoing action, isHistory
 * and historyId are constructor parameters here, and there are no maskFile or prompt fields.
 */
package app.ui.args

import android.net.Uri
import com.ai.enhance.utils.enums.ProcessType

data class ChangeBackgroundFragmentArgs(
    val type: ProcessType,
    val isAdActive: Boolean,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val demoImages: Array<String>?,
    val isDemo: Boolean,
    val isHistory: Boolean,
    val historyId: Long,
    val width: Int,
    val height: Int,
    val isUrl: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeBackgroundFragmentArgs) return false

        if (type != other.type) return false
        if (isAdActive != other.isAdActive) return false
        if (oldImageFromFile != other.oldImageFromFile) return false
        if (oldImageFromUri != other.oldImageFromUri) return false
        // Two null arrays count as equal, but a null array and an empty array do not.
        if (!demoImages.contentEquals(other.demoImages)) return false
        if (isDemo != other.isDemo) return false
        if (isHistory != other.isHistory) return false
        if (historyId != other.historyId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (isUrl != other.isUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals field for field. Content hashing gives equal arrays with separate
        // identities the same hash, which keeps hash-based lookups consistent with equals.
        var result = type.hashCode()
        result = 31 * result + (if (isAdActive) 1 else 0)
        result = 31 * result + (oldImageFromFile?.hashCode() ?: 0)
        result = 31 * result + (oldImageFromUri?.hashCode() ?: 0)
        result = 31 * result + (demoImages?.contentHashCode() ?: 0)
        result = 31 * result + (if (isDemo) 1 else 0)
        result = 31 * result + (if (isHistory) 1 else 0)
        result = 31 * result + historyId.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (if (isUrl) 1 else 0)
        return result
    }
}
