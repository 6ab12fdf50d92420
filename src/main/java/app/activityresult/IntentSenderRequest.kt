/*
 * Holds an IntentSender, an optional fill-in Intent and two flag integers, and moves them through
 * a Parcel. A Parcel is read back in the order it was written, so writeToParcel and the CREATOR
 * must keep the same order: intentSender, fillInIntent, flagsMask, flagsValues.
 */
package app.activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest : Parcelable {
  val intentSender: IntentSender

  val fillInIntent: Intent?

  val flagsMask: Int

  val flagsValues: Int

  constructor(
    intentSender: IntentSender,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int
  ) {
    this.intentSender = intentSender
    this.fillInIntent = fillInIntent
    this.flagsMask = flagsMask
    this.flagsValues = flagsValues
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(this.intentSender, flags)
    dest.writeParcelable(this.fillInIntent, flags)
    dest.writeInt(flagsMask)
    dest.writeInt(flagsValues)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<IntentSenderRequest?> = object : Parcelable.Creator<IntentSenderRequest?> {
      override fun createFromParcel(`in`: Parcel): IntentSenderRequest {
        // The intentSender read is asserted with !!, so a parcel holding a null sender throws
        // here. fillInIntent may come back as null.
        return IntentSenderRequest(
          `in`.readParcelable(IntentSender::class.java.getClassLoader())!!,
          `in`.readParcelable(Intent::class.java.getClassLoader()),
          `in`.readInt(),
          `in`.readInt()
        )
      }

      override fun newArray(size: Int): Array<IntentSenderRequest?> {
        return arrayOfNulls<IntentSenderRequest>(size)
      }
    }
  }
}
