// Declaration-only stand-in for Material tint helpers (app.core.TintUtils) so merged code compiles.
package app.core

import android.content.res.ColorStateList

object TintUtils {
    @JvmStatic
    fun applyTint(holder: ColorHolder, tint: ColorStateList): Unit =
        throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun applyTintState(holder: ColorHolder, color: Int): Unit =
        throw UnsupportedOperationException("declaration-only stand-in")
}
