// Declaration-only stand-in for a Material text input's SavedState (app.core.InputSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class InputSavedState(source: Parcel, loader: ClassLoader?)
