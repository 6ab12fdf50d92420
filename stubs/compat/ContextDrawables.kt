// Declaration-only stand-in for androidx ContextCompat.getDrawable (compat.ContextDrawables) so merged code compiles.
package compat

import android.content.Context
import android.graphics.drawable.Drawable

object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = throw UnsupportedOperationException("declaration-only stand-in")
}
