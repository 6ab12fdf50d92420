package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * The result of an activity launched for a result.
 */
class ActivityResult(
  /**
   * The integer result code originally returned by the activity.
   */
  val resultCode: Int,

  /**
   * An Intent, which can return result data to the caller (various data can be
   * attached to Intent "extras").
   */
  val data: Intent?
) : Parcelable {

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Layout is result code, then a 0/1 presence flag, then the Intent only when present;
   * createFromParcel reads in this order. A null data writes just two ints.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(resultCode)
    dest.writeInt(if (data == null) 0 else 1)
    data?.writeToParcel(dest, flags)
  }

  override fun toString(): String {
    // Only OK and CANCELED get names; any other code prints as its number, e.g. "resultCode=5".
    val resultCodeString = when (resultCode) {
      Activity.RESULT_OK -> "RESULT_OK"
      Activity.RESULT_CANCELED -> "RESULT_CANCELED"
      else -> resultCode.toString()
    }
    return "ActivityResult{resultCode=$resultCodeString, data=$data}"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivityResult?> = object : Parcelable.Creator<ActivityResult?> {
      // The flag read second decides whether an Intent follows.
      override fun createFromParcel(source: Parcel): ActivityResult {
        return ActivityResult(source.readInt(), if (source.readInt() != 0) Intent.CREATOR
          .createFromParcel(source) else null)
      }

      override fun newArray(size: Int): Array<ActivityResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}
