/*
 * Wraps the draw screen's inputs as a navigation action to the creating/export destination:
 * actionId names the action, and each read of arguments builds a new Bundle. Every constructor
 * value goes into that Bundle under a key equal to its property name, along with the fixed
 * isHistory and historyId values. equals, hashCode and toString all walk the same thirteen values
 * in the same order.
 */
package app.draw

import androidx.navigation.NavDirections
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.ai.enhance.R
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

class DrawFragmentToExportArgs(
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
     * These are not constructor parameters, so every instance sends isHistory as false and
     * historyId as 0.
     */
    val isHistory: Boolean = false
    val historyId: Long = 0L

    @Suppress("Cast_Never_Succeeds")
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The branch is chosen by what ProcessType implements. A Parcelable type goes through
        // putParcelable; otherwise it must be Serializable, which every Kotlin enum is. A type
        // that is neither throws on the first read of arguments, not at construction.
        if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {
            bundle.putParcelable("type", type as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
                throw UnsupportedOperationException(
                    ProcessType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("type", type as Serializable)
        }
        bundle.putBoolean("isAdActive", isAdActive)
        bundle.putString("oldImageFromFile", oldImageFromFile)
        // Android's Uri implements Parcelable, so this branch is the one taken; a null Uri is
        // stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            bundle.putParcelable("oldImageFromUri", oldImageFromUri)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("oldImageFromUri", oldImageFromUri as Serializable?)
        }
        bundle.putStringArray("demoImages", demoImages)
        bundle.putBoolean("isDemo", isDemo)
        bundle.putBoolean("isHistory", isHistory)
        bundle.putLong("historyId", historyId)
        bundle.putInt("width", width)
        bundle.putInt("height", height)
        bundle.putString("maskFile", maskFile)
        bundle.putString("prompt", prompt)
        bundle.putBoolean("isUrl", isUrl)
        return bundle
    }

    override val actionId: Int get() = R.id.action_drawFragment_to_creatingAndExportFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawFragmentToExportArgs) return false

        if (type != other.type) return false
        if (isAdActive != other.isAdActive) return false
        if (oldImageFromFile != other.oldImageFromFile) return false
        if (oldImageFromUri != other.oldImageFromUri) return false
        if (demoImages != other.demoImages) return false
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
        // Each field is folded in with the usual multiply-by-31 step in declaration order, with
        // booleans adding 1 or 0 and nulls adding 0. For example, if the running result is r, a
        // true isAdActive makes it 31*r + 1.
        var result = type.hashCode()
        result = 31 * result + (if (isAdActive) 1 else 0)
        result = 31 * result + (oldImageFromFile?.hashCode() ?: 0)
        result = 31 * result + (oldImageFromUri?.hashCode() ?: 0)
        // contentHashCode hashes the elements, so two separate arrays holding the same strings
        // give the same value.
        result = 31 * result + (demoImages?.contentHashCode() ?: 0)
        result = 31 * result + (if (isDemo) 1 else 0)
        result = 31 * result + (if (isHistory) 1 else 0)
        result = 31 * result + historyId.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (maskFile?.hashCode() ?: 0)
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (if (isUrl) 1 else 0)
        return result
    }

    override fun toString() =
        "ActionDrawFragmentToCreatingAndExportFragment(type=$type, isAdActive=$isAdActive, oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri, demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory, historyId=$historyId, width=$width, height=$height, maskFile=$maskFile, prompt=$prompt, isUrl=$isUrl)"
}
