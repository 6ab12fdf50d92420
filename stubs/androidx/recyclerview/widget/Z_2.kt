// Declaration-only stand-in for RecyclerView's SavedState (R8-renamed Z_2) so merged code compiles.
package androidx.recyclerview.widget

import android.os.Parcel

class Z_2(source: Parcel, loader: ClassLoader?)
