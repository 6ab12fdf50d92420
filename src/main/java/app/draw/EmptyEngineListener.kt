package app.draw

import android.graphics.Matrix
import engine.Engine
import engine.EngineListener

/**
 * No-op listener for when matrix and update events need no handling.
 */
class EmptyEngineListener : EngineListener {

    override fun onMatrixChanged(engine: Engine, matrix: Matrix) = Unit

    override fun onUpdate(engine: Engine) = Unit
}
