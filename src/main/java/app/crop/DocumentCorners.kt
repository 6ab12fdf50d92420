/*
 * Holds a document's four corner points, both as named properties and as a map keyed by Anchor.
 */
package app.crop

import android.graphics.PointF
import app.anchor.Anchor

class DocumentCorners(
    topLeftCorner: PointF,
    topRightCorner: PointF,
    bottomRightCorner: PointF,
    bottomLeftCorner: PointF
) {
    val topLeft: PointF = topLeftCorner
    val topRight: PointF = topRightCorner
    val bottomRight: PointF = bottomRightCorner
    val bottomLeft: PointF = bottomLeftCorner

    /**
     * linkedMapOf keeps insertion order, so iterating cornerMap goes clockwise from top-left. The
     * map holds the same PointF objects as the named properties.
     */
    val cornerMap = linkedMapOf(
        Anchor.TOP_LEFT to topLeftCorner,
        Anchor.TOP_RIGHT to topRightCorner,
        Anchor.BOTTOM_RIGHT to bottomRightCorner,
        Anchor.BOTTOM_LEFT to bottomLeftCorner
    )
}
