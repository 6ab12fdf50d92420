// Declaration-only stand-in for a ViewPager-like SavedState merged as app.core.PositionSavedState so merged code compiles.
package app.core

import android.os.Parcel
import android.os.Parcelable

class PositionSavedState(source: Parcel, loader: ClassLoader?) {
    @JvmField var viewId: Int = 0
    @JvmField var position: Int = 0
    @JvmField var nestedState: Parcelable? = null
}
