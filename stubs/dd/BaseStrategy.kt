// Declaration-only stand-in for the draw-view library's base paint strategy (dd.BaseStrategy) so merged code compiles.
package dd

import ia.PaintOption

interface BaseStrategy {
    fun applyWidth(paintOption: PaintOption, fillRatio: Float)
    fun applyCapAndJoin(paintOption: PaintOption)
    fun applyBlend(paintOption: PaintOption, cornerRadius: Float)
    fun applyLevel(paintOption: PaintOption, opacity: Int)
    fun applyAlpha(paintOption: PaintOption)
    fun applyPathEffect(paintOption: PaintOption, cornerRadius: Float?)
}
