/*
 * Holds the arguments for one navigation action and converts them into an Android Bundle for the
 * destination fixed by actionId. The keys match the property names. The constructor takes the
 * image sources, demo data, size and URL flag. The history fields are not passed in and are fixed
 * at false and 0L. toBundle chooses the Parcelable or Serializable put for the two object-typed
 * values by checking their classes. equals, hashCode and toString cover the same eleven values the
 * Bundle gets.
 */
package app.navigation.actions

import navigation.NavArgs
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.ai.enhance.R.id
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

class ActionToDraw(val type: ProcessType, val isAdActive: Boolean, val oldImageFromFile: String?, val oldImageFromUri: Uri?, val demoImages: Array<String>?, val isDemo: Boolean, val width: Int, val height: Int, val isUrl: Boolean): NavArgs {

    /**
     * These are not constructor parameters, so every instance bundles, compares and hashes
     * isHistory as false and historyId as 0L.
     */
    val isHistory: Boolean = false
    val historyId: Long = 0L

    override fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, so the same branch runs on every call. A ProcessType that is
        // neither Parcelable nor Serializable would make toBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProcessType ::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ProcessType ::class.java)) {
                throw UnsupportedOperationException(ProcessType ::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("type", this.type as Serializable)
        }

        result.putBoolean("isAdActive", this.isAdActive)
        result.putString("oldImageFromFile", this.oldImageFromFile)
        // android.net.Uri implements Parcelable, so this branch is taken. A null oldImageFromUri
        // is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("oldImageFromUri", this.oldImageFromUri as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("oldImageFromUri", this.oldImageFromUri as Serializable?)
        }

        // A null demoImages array is written as a null entry under its key.
        result.putStringArray("demoImages", this.demoImages)
        result.putBoolean("isDemo", this.isDemo)
        result.putBoolean("isHistory", this.isHistory)
        result.putLong("historyId", this.historyId)
        result.putInt("width", this.width)
        result.putInt("height", this.height)
        result.putBoolean("isUrl", this.isUrl)
        return result
    }

    /**
     * Taken from the generated resource ids and the same for every instance.
     */
    override val actionId: Int = id.actionToDrawFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDraw) return false

        if (this.type != other.type) return false
        if (this.isAdActive != other.isAdActive) return false
        if (this.oldImageFromFile != other.oldImageFromFile) return false
        if (this.oldImageFromUri != other.oldImageFromUri) return false
        if (this.demoImages != other.demoImages) return false
        if (this.isDemo != other.isDemo) return false
        if (this.isHistory != other.isHistory) return false
        if (this.historyId != other.historyId) return false
        if (this.width != other.width) return false
        if (this.height != other.height) return false
        if (this.isUrl != other.isUrl) return false

        return true
    }
    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + its hash, with booleans as 1 or 0 and nulls as
        // 0. For example, a type hash of 5 with isAdActive false gives 31 * 5 + 0 = 155.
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
    /**
     * contentToString prints the elements of demoImages, or "null", rather than the array's
     * identity.
     */
    override fun toString(): String = "ActionPagesFragmentToDrawFragment(type=$type, isAdActive=$isAdActive, oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri, demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory, historyId=$historyId, width=$width, height=$height, isUrl=$isUrl)"
}
