/*
 * Carries the arguments for the navigation action from the change-background screen to the
 * creating-and-export screen and packs them into a Bundle under fixed keys. Equality, hashing and
 * toString are written out so the demoImages array is compared by content rather than by
 * reference. They also cover the body properties isHistory and historyId, which generated
 * data-class members would leave out. Those two are fixed at false and 0, so every Bundle built
 * here carries those values.
 */
package app.ui.args

import androidx.navigation.NavDirections
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.ai.enhance.R
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

data class ActionChangeBackgroundToCreatingAndExport(
    val type: ProcessType,
    val isAdActive: Boolean,
    val oldImageFromFile: String?,
    val oldImageFromUri: Uri?,
    val demoImages: Array<String>?,
    val isDemo: Boolean,
    val width: Int,
    val height: Int,
    val maskFile: String?,
    val prompt: String?,
    val isUrl: Boolean
) : NavDirections {
    /**
     * Declared in the body rather than the constructor, so callers cannot set it and it is always
     * false.
     */
    val isHistory: Boolean = false
    val historyId: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionChangeBackgroundToCreatingAndExport) return false

        if (type != other.type) return false
        if (isAdActive != other.isAdActive) return false
        if (oldImageFromFile != other.oldImageFromFile) return false
        if (oldImageFromUri != other.oldImageFromUri) return false
        // contentEquals on nullable arrays treats two nulls as equal and otherwise compares
        // element by element, so arrayOf("a") equals a separate arrayOf("a").
        if (!demoImages.contentEquals(other.demoImages)) return false
        if (isDemo != other.isDemo) return false
        if (isHistory != other.isHistory) return false
        if (historyId != other.historyId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (maskFile != other.maskFile) return false
        if (prompt != other.prompt) return false
        if (isUrl != other.isUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks, multiplying by 31 at each step. Null fields
        // and false flags add 0, so equal objects always hash alike.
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
        result = 31 * result + (maskFile?.hashCode() ?: 0)
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (if (isUrl) 1 else 0)
        return result
    }

    /**
     * Prints demoImages by content rather than by the array's identity string.
     */
    override fun toString(): String =
        "ActionChangeBackgroundFragmentToCreatingAndExportFragment(type=$type, isAdActive=$isAdActive" +
            ", oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri" +
            ", demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory" +
            ", historyId=$historyId, width=$width, height=$height, maskFile=$maskFile" +
            ", prompt=$prompt, isUrl=$isUrl)"

    override val actionId: Int = R.id.action_changeBackgroundFragment_to_creatingAndExportFragment

    /**
     * A new Bundle is built on each read, and its keys match the property names.
     */
    override val arguments: Bundle
        get() {

            val result = Bundle()
            // ProcessType is checked for Parcelable first, then for Serializable. A type
            // implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProcessType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isAdActive", this.isAdActive)
            result.putString("oldImageFromFile", this.oldImageFromFile)
            // Uri implements Parcelable, so the first branch is taken. The cast to Parcelable?
            // lets a null oldImageFromUri be stored as null.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("oldImageFromUri", this.oldImageFromUri as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("oldImageFromUri", this.oldImageFromUri as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The nullable strings and the array are stored even when null, so the key is present
            // with a null value.
            result.putStringArray("demoImages", this.demoImages)
            result.putBoolean("isDemo", this.isDemo)
            result.putBoolean("isHistory", this.isHistory)
            result.putLong("historyId", this.historyId)
            result.putInt("width", this.width)
            result.putInt("height", this.height)
            result.putString("maskFile", this.maskFile)
            result.putString("prompt", this.prompt)
            result.putBoolean("isUrl", this.isUrl)
            return result
        }
}
