// Stand-in for the draw view library's stroke history: the finished strokes (path and paint, kept in
// step) that the view draws, the undone ones that redo brings back, and the hook run after a change.
// Part of the draw view stand-in (drawing.DrawView).
package drawing

import android.graphics.Paint
import android.graphics.Path

class DrawState {
    val undoPaths = ArrayList<Path>()
    val undoPaints = ArrayList<Paint>()
    val redoPaths = ArrayList<Path>()
    val redoPaints = ArrayList<Paint>()
    var onChange: (() -> Unit)? = null
}
