package engine

import android.graphics.Matrix
import com.otaliastudios.zoom.ZoomEngine

/**
 * ZoomLayout's engine listener under the member names the draw screen uses: onMatrixChanged for
 * each new zoom/pan matrix, onUpdate when the engine comes to rest.
 */
interface EngineListener : ZoomEngine.Listener {
    fun onMatrixChanged(engine: ZoomEngine, matrix: Matrix)

    fun onUpdate(engine: ZoomEngine)

    override fun onUpdate(engine: ZoomEngine, matrix: Matrix) = onMatrixChanged(engine, matrix)

    override fun onIdle(engine: ZoomEngine) = onUpdate(engine)
}
