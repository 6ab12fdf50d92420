/*
 * Restores saved-state objects from a Parcel, and each instance stands for one type chosen by
 * creatorType. Both createFromParcel overloads use the same index table. They differ only in the
 * class loader that reaches the constructors, and the one-argument form passes null. newArray
 * follows the same table, so each array matches the element type built for that index. Any
 * creatorType outside 0 to 10 falls through to InputSavedState, and readMutableState rebuilds a
 * stored value together with its mutation policy.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.Z_2
import app.snapshot.MutationPolicy
import app.snapshot.ParcelableMutableState
import app.snapshot.PolicyNever
import app.snapshot.PolicyReferential
import app.snapshot.PolicyStructural

class MultiParcelableCreator(
    val creatorType: Int,
) : Parcelable.ClassLoaderCreator<Any?> {
    override fun createFromParcel(source: Parcel): Any? {
        return when (creatorType) {
            0 -> Toolbar.SavedState(source, null)
            1 -> readMutableState(source, null)
            2 -> WidgetSavedState(source, null)
            3 -> {
                // Index 3 only gives back the shared EMPTY_STATE, so the stream must hold a null
                // parent state here. A non-null one makes check throw IllegalStateException,
                // because that single instance has nowhere to keep it.
                val superState: Parcelable? = source.readParcelable(null)
                check(superState == null) { "superState must be null" }
                AbsSavedState.EMPTY_STATE
            }
            4 -> Z_2(source, null)
            5 -> {
                val savedState = PositionSavedState(source, null)
                // These three fields are read after the constructor has taken its own part of the
                // parcel, in the order viewId, position, nestedState. The writer must emit them in
                // that same order, or every later value is misread.
                savedState.viewId = source.readInt()
                savedState.position = source.readInt()
                savedState.nestedState = source.readParcelable(null)
                savedState
            }
            6 -> CheckableSavedState(source, null)
            7 -> ExpandableSavedState(source, null)
            8 -> GroupSavedState(source, null)
            9 -> NavigationSavedState(source, null)
            10 -> SliderSavedState(source, null)
            else -> InputSavedState(source, null)
        }
    }

    /**
     * The cast is unchecked because each branch builds a typed array. Storing an element of
     * another type into the result throws ArrayStoreException at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (creatorType) {
            0 -> arrayOfNulls<Toolbar.SavedState>(size)
            1 -> arrayOfNulls<ParcelableMutableState>(size)
            2 -> arrayOfNulls<WidgetSavedState>(size)
            3 -> arrayOfNulls<AbsSavedState>(size)
            4 -> arrayOfNulls<Z_2>(size)
            5 -> arrayOfNulls<PositionSavedState>(size)
            6 -> arrayOfNulls<CheckableSavedState>(size)
            7 -> arrayOfNulls<ExpandableSavedState>(size)
            8 -> arrayOfNulls<GroupSavedState>(size)
            9 -> arrayOfNulls<NavigationSavedState>(size)
            10 -> arrayOfNulls<SliderSavedState>(size)
            else -> arrayOfNulls<InputSavedState>(size)
        } as Array<Any?>
    }

    /**
     * Uses the same dispatch as the one-argument overload, but forwards the given loader so that
     * nested parcelables of app classes can be resolved.
     */
    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): Any? {
        return when (creatorType) {
            0 -> Toolbar.SavedState(parcel, loader)
            1 -> readMutableState(parcel, loader)
            2 -> WidgetSavedState(parcel, loader)
            3 -> {
                val superState: Parcelable? = parcel.readParcelable(loader)
                check(superState == null) { "superState must be null" }
                AbsSavedState.EMPTY_STATE
            }
            4 -> Z_2(parcel, loader)
            5 -> {
                val savedState = PositionSavedState(parcel, loader)
                savedState.viewId = parcel.readInt()
                savedState.position = parcel.readInt()
                savedState.nestedState = parcel.readParcelable(loader)
                savedState
            }
            6 -> CheckableSavedState(parcel, loader)
            7 -> ExpandableSavedState(parcel, loader)
            8 -> GroupSavedState(parcel, loader)
            9 -> NavigationSavedState(parcel, loader)
            10 -> SliderSavedState(parcel, loader)
            else -> InputSavedState(parcel, loader)
        }
    }

    companion object {
        @JvmStatic
        fun readMutableState(
            parcel: Parcel,
            loader: ClassLoader?,
        ): ParcelableMutableState {
            // When no loader is supplied, this class's own loader is used so that app-defined
            // value types still resolve. The value is read before the policy int, which must match
            // the order in which they were written.
            val value = parcel.readValue(loader ?: MultiParcelableCreator::class.java.classLoader)
            val policy: MutationPolicy =
                when (val policyId = parcel.readInt()) {
                    0 -> PolicyNever
                    1 -> PolicyReferential
                    2 -> PolicyStructural
                    else -> error("Unsupported MutableState policy $policyId was restored")
                }
            return ParcelableMutableState(value, policy)
        }
    }
}
