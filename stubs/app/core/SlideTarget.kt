// Declaration-only stand-in for a Material sliding view target (app.core.SlideTarget) so merged code compiles.
package app.core

import android.view.View

interface SlideTarget {
    val view: View

    fun translateY(offset: Float)
}
