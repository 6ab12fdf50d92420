/*
 * Navigation action for R.id.action_to_drawFragment that takes the process type, the ad flag, the
 * source file path and the size. The other six Bundle entries are fixed. The arguments getter
 * builds an eleven-entry Bundle on each read, and equals, hashCode and toString cover the same
 * eleven values.
 */
package app.creating.listeners

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ai.enhance.R
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

public class ActionCreatingAndExportFragmentToDrawFragment(
  public val type: ProcessType,
  public val isAdActive: Boolean,
  public val oldImageFromFile: String?,
  public val width: Int,
  public val height: Int
) : NavDirections {
  /**
   * Fixed for every instance: there is no URI and there are no demo images, so oldImageFromFile is
   * the only image source this action passes.
   */
  public val oldImageFromUri: Uri? = null

  public val demoImages: Array<String>? = null

  public val isDemo: Boolean = false

  public val isHistory: Boolean = false

  public val historyId: Long = 0

  /**
   * This is true for every instance. isHistory stays false and historyId stays 0.
   */
  public val isUrl: Boolean = true

  /**
   * maskFile and prompt are never written, so those keys are absent from the Bundle. Each read
   * returns a new Bundle.
   */
  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Throws UnsupportedOperationException on every read if ProcessType is neither Parcelable
      // nor Serializable.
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
      // Uri implements Parcelable, so this branch is taken, and it always stores a null entry
      // here.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("oldImageFromUri", this.oldImageFromUri as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("oldImageFromUri", this.oldImageFromUri as Serializable?)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // demoImages is always null, so this key is present with a null value.
      result.putStringArray("demoImages", this.demoImages)
      result.putBoolean("isDemo", this.isDemo)
      result.putBoolean("isHistory", this.isHistory)
      result.putLong("historyId", this.historyId)
      result.putInt("width", this.width)
      result.putInt("height", this.height)
      result.putBoolean("isUrl", this.isUrl)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionCreatingAndExportFragmentToDrawFragment) return false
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

  public override val actionId: Int = R.id.action_to_drawFragment

  /**
   * Only type, isAdActive, oldImageFromFile, width and height can vary. For example, a height one
   * larger raises the hash by 31, since only the isUrl step follows it.
   */
  public override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + (if (isAdActive) 1 else 0)
    result = 31 * result + oldImageFromFile.hashCode()
    result = 31 * result + oldImageFromUri.hashCode()
    result = 31 * result + demoImages.contentHashCode()
    result = 31 * result + (if (isDemo) 1 else 0)
    result = 31 * result + (if (isHistory) 1 else 0)
    result = 31 * result + historyId.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    result = 31 * result + (if (isUrl) 1 else 0)
    return result
  }

  /**
   * contentToString prints the array's elements, and here it always prints null.
   */
  public override fun toString(): String {
    return "ActionCreatingAndExportFragmentToDrawFragment(type=$type, isAdActive=$isAdActive, " +
        "oldImageFromFile=$oldImageFromFile, oldImageFromUri=$oldImageFromUri, " +
        "demoImages=${demoImages.contentToString()}, isDemo=$isDemo, isHistory=$isHistory, " +
        "historyId=$historyId, width=$width, height=$height, isUrl=$isUrl)"
  }
}
