package app.time

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds a Timestamp by reading the long and the int in the order writeToParcel wrote them, so
 * the constructor validates them again.
 */
class TimestampCreator : Parcelable.Creator<Timestamp> {
    override fun createFromParcel(source: Parcel): Timestamp {
        return Timestamp(source.readLong(), source.readInt())
    }

    override fun newArray(size: Int): Array<Timestamp?> {
        return arrayOfNulls(size)
    }
}
