/*
 * Navigation action for R.id.action_self2 that carries the creating screen's inputs. The
 * constructor captures ten values and three more are fixed, and the arguments getter packs all
 * thirteen into a Bundle under string keys. equals, hashCode and toString go over the same
 * thirteen values.
 */
package app.creating.listeners

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ai.enhance.R
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

public class ActionCreatingAndExportFragmentSelf2(
  public val type: ProcessType,
  public val isAdActive: Boolean,
  public val oldImageFromFile: String?,
  public val oldImageFromUri: Uri?,
  public val demoImages: Array<String>?,
  public val isDemo: Boolean,
  public val width: Int,
  public val height: Int,
  public val prompt: String?,
  public val isUrl: Boolean
) : NavDirections {
  /**
   * This is not a constructor parameter. Every instance sends isHistory false, historyId 0 and
   * maskFile null, so callers cannot set these three through this action.
   */
  public val isHistory: Boolean = false

  public val historyId: Long = 0

  public val maskFile: String? = null

  /**
   * A new Bundle is built on every read, so changing a returned Bundle does not affect later
   * reads. The key strings are the only link to whoever reads the Bundle, so renaming one here
   * leaves the reader without that value.
   */
  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The Bundle method is chosen by what ProcessType implements. If ProcessType is neither
      // Parcelable nor Serializable, every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ProcessType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isAdActive", this.isAdActive)
      result.putString("oldImageFromFile", this.oldImageFromFile)
      // android.net.Uri implements Parcelable, so the first branch is taken. A null
      // oldImageFromUri is stored as a null entry, and the key is still present.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("oldImageFromUri", this.oldImageFromUri as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("oldImageFromUri", this.oldImageFromUri as Serializable?)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null array is also stored as a null entry under its key.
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

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCreatingAndExportFragmentSelf2) return false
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
    if (this.maskFile != other.maskFile) return false
    if (this.prompt != other.prompt) return false
    if (this.isUrl != other.isUrl) return false
    return true
  }

  /**
   * NavController.navigate reads this id together with arguments when it is given the action.
   */
  public override val actionId: Int = R.id.action_self2

  /**
   * The fields are folded in order with multiplier 31, where true counts 1 and false counts 0.
   * Null strings and a null Uri add 0 through Kotlin's nullable hashCode, and historyId 0 adds 0.
   * For example, a height one larger raises the result by 31, because only the isUrl step follows
   * it.
   */
  public override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + (if (isAdActive) 1 else 0)
    result = 31 * result + oldImageFromFile.hashCode()
    result = 31 * result + oldImageFromUri.hashCode()
    // contentHashCode hashes the elements, so two distinct arrays holding the same strings give
    // the same value.
    result = 31 * result + demoImages.contentHashCode()
    result = 31 * result + (if (isDemo) 1 else 0)
    result = 31 * result + (if (isHistory) 1 else 0)
    result = 31 * result + historyId.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    result = 31 * result + maskFile.hashCode()
    result = 31 * result + prompt.hashCode()
    result = 31 * result + (if (isUrl) 1 else 0)
    return result
  }

  public override fun toString(): String {
    // contentToString prints the array's elements instead of its identity, and a null array prints
    // as null.
    return "ActionCreatingAndExportFragmentSelf2(type=$type, isAdActive=$isAdActive, " +
        "oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri, " +
        "demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory, " +
        "historyId=$historyId, width=$width, height=$height, maskFile=$maskFile, prompt=$prompt, " +
        "isUrl=$isUrl)"
  }
}
