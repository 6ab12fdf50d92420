// Declaration-only stand-in for a Material progress indicator's animation controller (app.core.ProgressController) so merged code compiles.
package app.core

import android.animation.Animator

interface ProgressController {
    val animator: Animator

    fun prepare()
}
