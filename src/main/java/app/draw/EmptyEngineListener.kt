/*
 * Implements both zoom engine callbacks as no-ops, for uses where matrix changes and updates need
 * no handling.
 */
package app.draw

import android.graphics.Matrix
import com.otaliastudios.zoom.ZoomEngine
import engine.EngineListener

class EmptyEngineListener : EngineListener {

    override fun onMatrixChanged(engine: ZoomEngine, matrix: Matrix) = Unit

    override fun onUpdate(engine: ZoomEngine) = Unit
}
