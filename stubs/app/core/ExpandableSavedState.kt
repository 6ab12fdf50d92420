// Declaration-only stand-in for a Material expandable widget's SavedState (app.core.ExpandableSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class ExpandableSavedState(source: Parcel, loader: ClassLoader?)
