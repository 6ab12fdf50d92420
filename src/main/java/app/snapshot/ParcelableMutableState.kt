/*
 * Makes a MutableStateBase parcelable by writing its current value, then an int code for its
 * mutation policy.
 */
package app.snapshot

import android.os.Parcel
import android.os.Parcelable
import app.core.MultiParcelableCreator

class ParcelableMutableState(value: Any?, policy: SnapshotMutationPolicy<*>) : MutableStateBase(value, policy), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = MultiParcelableCreator(1) as Parcelable.Creator<ParcelableMutableState>
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is read through readValue, so it must be readable in the current snapshot or
        // this throws.
        dest.writeValue(readValue())

        // Only these three policies have codes (0, 1 and 2), and any other policy makes parceling
        // throw.
        dest.writeInt(when (policy) {
            unparcelableeMutationPolicy -> 0
            StructuralEqualityPolicy -> 1
            ReferentialEqualityPolicy -> 2
            else -> throw IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported")
        })
    }

}
