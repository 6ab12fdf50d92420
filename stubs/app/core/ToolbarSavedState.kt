// Declaration-only stand-in for appcompat Toolbar's SavedState (app.core.ToolbarSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class ToolbarSavedState(source: Parcel, loader: ClassLoader?)
