// Declaration-only stand-in for appcompat ActionBarOverlayLayout's R8-renamed fields w (the running top animator) and j (animating for a fling) so merged code compiles.
package app.core

import androidx.appcompat.widget.ActionBarOverlayLayout

var ActionBarOverlayLayout.w: Any?
    get() = throw UnsupportedOperationException("declaration-only stand-in")
    set(value) = throw UnsupportedOperationException("declaration-only stand-in")

var ActionBarOverlayLayout.j: Boolean
    get() = throw UnsupportedOperationException("declaration-only stand-in")
    set(value) = throw UnsupportedOperationException("declaration-only stand-in")
