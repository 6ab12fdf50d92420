// Declaration-only stand-in for the draw-view library's paint options (ia.PaintOption) so merged code compiles.
package ia

import android.graphics.Paint

class PaintOption {
    val paint: Paint get() = throw UnsupportedOperationException("declaration-only stand-in")
}
