// Declaration-only stand-in for the document scanner's Point.toPointF helper (app.encoding.PointExtensions) so merged code compiles.
package app.encoding

import android.graphics.PointF
import geometry.CornerPoint

object PointExtensions {
    @JvmStatic
    fun toPointF(point: CornerPoint): PointF = throw UnsupportedOperationException("declaration-only stand-in")
}
