// Declaration-only stand-in for a widget SavedState merged as app.core.WidgetSavedState so merged code compiles.
package app.core

import android.os.Parcel

class WidgetSavedState(source: Parcel, loader: ClassLoader?)
