// Declaration-only stand-in for a Material slider's SavedState (app.core.SliderSavedState) so merged code compiles.
package app.core

import android.os.Parcel

class SliderSavedState(source: Parcel, loader: ClassLoader?)
