/*
 * Represents an instant as whole seconds plus a nanosecond part and validates both on every
 * construction. Instances compare by seconds, then by nanoseconds, and equality follows that
 * ordering. They are parceled as a long followed by an int.
 */
package app.time

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Timestamp(val seconds: Long, val nanoseconds: Int): Comparable<Timestamp>, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Timestamp> = TimestampCreator()

        private fun secondsFrom(date: Date): Long {
            // Long division truncates toward zero, so negative millisecond times need the
            // correction below.
            val secondsInMilliseconds = (date.time / 1000)
            val nanosecondsPart = (date.time % 1000 * 1000000).toInt()
            return if (nanosecondsPart < 0) {
                // For example, time -1500 ms gives -1 here and a remainder of -500 ms (-500000000
                // ns), so the seconds become -2.
                secondsInMilliseconds - 1
            } else secondsInMilliseconds
        }

        private fun nanosFrom(date: Date): Int {
            val nanosecondsPart = (date.time % 1000 * 1000000).toInt()
            // For the same -1500 ms, this gives 500000000 ns, so -2 s plus 0.5 s is -1.5 s. The
            // value always fits in an Int because its size is below one billion.
            return if (nanosecondsPart < 0) nanosecondsPart + 1000000000 else nanosecondsPart
        }

    }

    init {
        TimestampValidator.validate(seconds, nanoseconds)
    }

    constructor(date: Date): this(secondsFrom(date), nanosFrom(date))


    fun compareTimestamps(other: Timestamp): Int {
        return compareValuesBy(this, other, SecondsProperty, NanosecondsProperty)
    }

    override fun compareTo(other: Timestamp) = compareTimestamps(other)

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = other === this || (other as? Timestamp)?.compareTimestamps(this) == 0

    override fun hashCode(): Int {
        // Mixes the low and high 32 bits of seconds so that large second counts still spread
        // across hash values.
        var result = seconds.toInt() * 1369 + (seconds shr 32).toInt()
        result = 37 * result + nanoseconds
        return result
    }

    override fun toString(): String {
        return "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }
}
