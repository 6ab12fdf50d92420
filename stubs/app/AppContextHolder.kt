// Declaration-only stand-in for a merged library's application-context holder (app.AppContextHolder) so merged code compiles.
package app

import android.content.Context

object AppContextHolder {
    fun appContext(): Context = throw UnsupportedOperationException("declaration-only stand-in")
}
