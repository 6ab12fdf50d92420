// Declaration-only stand-in for androidx core KeyEventDispatcher.Component (viewcompat.KeyDispatchComponent) so merged code compiles.
package viewcompat

import android.view.KeyEvent

interface KeyDispatchComponent {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean
}
