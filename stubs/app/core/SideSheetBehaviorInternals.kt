// Declaration-only stand-in for Material SideSheetBehavior's R8-renamed members w (setStateInternal) and p (viewRef) so merged code compiles.
package app.core

import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

fun SideSheetBehavior<*>.w(state: Int): Unit = throw UnsupportedOperationException("declaration-only stand-in")

val SideSheetBehavior<*>.p: WeakReference<*>
    get() = throw UnsupportedOperationException("declaration-only stand-in")
