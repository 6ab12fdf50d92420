// Declaration-only stand-in for androidx ResourcesCompat.getDrawable (res.ThemedDrawables) so merged code compiles.
package res

import android.content.res.Resources
import android.graphics.drawable.Drawable

object ThemedDrawables {
    @JvmStatic
    fun getDrawable(resources: Resources, resId: Int, theme: Resources.Theme?): Drawable? = throw UnsupportedOperationException("declaration-only stand-in")
}
