// Declaration-only stand-in for a Material checkable widget's SavedState (app.core.CheckableSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class CheckableSavedState(source: Parcel, loader: ClassLoader?)
