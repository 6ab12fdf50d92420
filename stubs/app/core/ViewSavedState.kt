// Declaration-only stand-in for customview's AbsSavedState (app.core.ViewSavedState, with EMPTY) so merged code compiles.
package app.core

class ViewSavedState private constructor() {
    companion object {
        @JvmField
        val EMPTY = ViewSavedState()
    }
}
