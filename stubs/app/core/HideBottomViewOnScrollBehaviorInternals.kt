// Declaration-only stand-in for Material HideBottomViewOnScrollBehavior's R8-renamed field h (the running animator) so merged code compiles.
package app.core

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

var HideBottomViewOnScrollBehavior<*>.h: Any?
    get() = throw UnsupportedOperationException("declaration-only stand-in")
    set(value) = throw UnsupportedOperationException("declaration-only stand-in")
