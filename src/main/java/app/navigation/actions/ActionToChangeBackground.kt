/*
 * Holds the arguments for one navigation action as read-only properties and turns them into an
 * Android Bundle through toBundle. Each value is stored under a key that matches its property
 * name. The action id is a fixed resource id, so all instances point to the same destination and
 * differ only in their argument values. equals, hashCode and toString cover every value the Bundle
 * receives, including the two history fields. Those two are fixed at false and 0L here rather than
 * passed in.
 */
package app.navigation.actions

import navigation.NavArgs
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.ai.enhance.R.id
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

class ActionToChangeBackground(val type: ProcessType, val isAdActive: Boolean,
                               val oldImageFromFile: String?, val oldImageFromUri: Uri?,
                               val demoImages: Array<String>?, val isDemo: Boolean,
                               val width: Int, val height: Int, val isUrl: Boolean):NavArgs {
                                   /**
                                    * These are not constructor parameters, so every instance
                                    * bundles, compares and hashes isHistory as false and historyId
                                    * as 0L.
                                    */
                                   val isHistory: Boolean = false
                                   val historyId: Long = 0L
    override fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not the value, so the same branch runs on every call. If
        // ProcessType were neither Parcelable nor Serializable, toBundle would throw
        // UnsupportedOperationException before writing any key.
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
        // android.net.Uri implements Parcelable, so this is the branch taken. The nullable cast
        // lets a null oldImageFromUri be stored as a null entry instead of failing.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("oldImageFromUri", this.oldImageFromUri as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("oldImageFromUri", this.oldImageFromUri as Serializable?)
        }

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
     * Read from the generated resource ids once per instance and the same for all of them.
     */
    override val actionId: Int = id.actionToChangeBackgroundFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToChangeBackground) return false

        if (this.type != other.type) return false
        if (this.isAdActive != other.isAdActive) return false
        if (this.oldImageFromFile != other.oldImageFromFile) return false
        if (this.oldImageFromUri != other.oldImageFromUri) return false
        // contentEquals compares the arrays element by element and counts two nulls as equal,
        // which agrees with contentHashCode below.
        if (!this.demoImages.contentEquals(other.demoImages)) return false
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
        // 0. For example, a type hash of 5 with isAdActive true gives 31 * 5 + 1 = 156. Overflow
        // wraps silently, which does no harm to a hash.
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
     * contentToString prints the array's elements, or "null", rather than its identity.
     */
    override fun toString(): String = "ActionPagesFragmentToChangeBackgroundFragment(type=$type, isAdActive=$isAdActive, oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri, demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory, historyId=$historyId, width=$width, height=$height, isUrl=$isUrl)"

}
