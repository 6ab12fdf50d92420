// Declaration-only stand-in for androidx appcompat ContextThemeWrapper (themes.ThemedContext) so merged code compiles.
package themes

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

class ThemedContext(base: Context, theme: Resources.Theme) : ContextWrapper(base) {
    fun applyConfiguration(configuration: Configuration) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
