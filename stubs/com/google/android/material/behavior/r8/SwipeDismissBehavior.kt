// Declaration-only stand-in for Material's SwipeDismissBehavior as R8 renamed its members (v = canSwipeDismissView, d = swipe direction) so merged library code compiles; the real class keeps its own name and package.
package com.google.android.material.behavior.r8

import android.view.View

abstract class SwipeDismissBehavior {
    abstract val d: Int

    abstract fun v(view: View): Boolean
}
