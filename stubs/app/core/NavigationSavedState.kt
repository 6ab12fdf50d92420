// Declaration-only stand-in for a Material navigation widget's SavedState (app.core.NavigationSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class NavigationSavedState(source: Parcel, loader: ClassLoader?)
