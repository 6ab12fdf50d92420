// Declaration-only stand-in for a Material toggle view with an indicator (app.core.ToggleView) so merged code compiles.
package app.core

import android.view.View

interface ToggleView {
    val indicator: View

    fun setEnabled(enabled: Boolean)
}
