// Declaration-only stand-in for a merged accessibility-command callback (app.callbacks.Callback) so merged library code compiles.
package app.callbacks

import android.view.View

interface Callback {
    fun perform(v: View): Boolean
}
