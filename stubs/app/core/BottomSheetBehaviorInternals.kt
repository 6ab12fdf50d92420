// Declaration-only stand-in for Material BottomSheetBehavior's R8-renamed members I (setStateInternal) and U (viewRef) so merged code compiles.
package app.core

import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

fun BottomSheetBehavior<*>.I(state: Int): Unit = throw UnsupportedOperationException("declaration-only stand-in")

val BottomSheetBehavior<*>.U: WeakReference<*>
    get() = throw UnsupportedOperationException("declaration-only stand-in")
