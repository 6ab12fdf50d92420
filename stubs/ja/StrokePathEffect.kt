// Declaration-only stand-in for the draw-view library's rounded-stroke path effect (ja.StrokePathEffect) so merged code compiles.
package ja

import android.graphics.PathEffect

class StrokePathEffect(cornerRadius: Float?) : PathEffect()
