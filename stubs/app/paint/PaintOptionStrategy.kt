// Declaration-only stand-in for the draw-view library's paint strategy interface (app.paint.PaintOptionStrategy) so merged code compiles.
package app.paint

import ia.PaintOption

interface PaintOptionStrategy {
    fun applyWidth(paintOption: PaintOption, fillRatio: Float)
    fun applyCapAndJoin(paintOption: PaintOption)
    fun applyBlend(paintOption: PaintOption, cornerRadius: Float)
    fun applyLevel(paintOption: PaintOption, opacity: Int)
    fun applyAlpha(paintOption: PaintOption)
    fun applyPathEffect(paintOption: PaintOption, cornerRadius: Float?)
}
