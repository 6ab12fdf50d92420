// Declaration-only stand-in for a Material group widget's SavedState (app.core.GroupSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class GroupSavedState(source: Parcel, loader: ClassLoader?)
