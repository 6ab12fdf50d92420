// Declaration-only stand-in for a Material component that tracks its running animators (app.core.AnimatorOwner) so merged code compiles.
package app.core

import android.animation.Animator

interface AnimatorOwner {
    val animators: MutableCollection<Animator>
    val stateController: StateController

    interface StateController {
        fun setState(state: Int)
    }
}
