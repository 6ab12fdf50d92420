/*
 * Wraps a BaseStrategy and, per paint step, either hands the step to it or replaces it, depending
 * on tag. With tag 0, caps and joins are set to square and bevel, and the level step ends with
 * alpha forced to 80. With tag 1, the width step also installs a StrokePathEffect. Any other tag
 * changes the blend step into a base width call followed by a CLEAR transfer mode.
 */
package app.paint

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import dd.BaseStrategy
import ia.PaintOption

// tag picks the variant each method applies on top of baseStrategy
class PaintStrategy(
    val baseStrategy: BaseStrategy,
    val tag: Int
) : PaintOptionStrategy {
    override fun applyWidth(paintOption: PaintOption, fillRatio: Float) {
        when (tag) {
            0 -> baseStrategy.applyWidth(paintOption, fillRatio)
            1 -> {
                baseStrategy.applyWidth(paintOption, fillRatio)
                // For tag 1 this calls this instance's applyPathEffect, which builds a
                // StrokePathEffect from fillRatio, so a fillRatio of 0.5 becomes
                // StrokePathEffect(0.5f) after the base width is set.
                applyPathEffect(paintOption, fillRatio)
            }
            else -> baseStrategy.applyWidth(paintOption, fillRatio)
        }
    }

    override fun applyCapAndJoin(paintOption: PaintOption) {
        when (tag) {
            0 -> {
                // Tag 0 sets these directly and never calls the base cap and join step.
                paintOption.paint.setStrokeCap(Paint.Cap.SQUARE)
                paintOption.paint.setStrokeJoin(Paint.Join.BEVEL)
            }
            1 -> baseStrategy.applyCapAndJoin(paintOption)
            else -> baseStrategy.applyCapAndJoin(paintOption)
        }
    }

    override fun applyBlend(paintOption: PaintOption, cornerRadius: Float) {
        when (tag) {
            0 -> baseStrategy.applyBlend(paintOption, cornerRadius)
            1 -> baseStrategy.applyBlend(paintOption, cornerRadius)
            else -> {
                // The base blend step is not run here; cornerRadius goes to the base width step,
                // and CLEAR then makes anything drawn with this paint clear the pixels it covers.
                baseStrategy.applyWidth(paintOption, cornerRadius)
                paintOption.paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
            }
        }
    }

    override fun applyLevel(paintOption: PaintOption, opacity: Int) {
        when (tag) {
            0 -> {
                baseStrategy.applyLevel(paintOption, opacity)
                // Whatever opacity the base step applied, tag 0 then overwrites alpha with 80, so
                // an opacity of 255 still ends at 80.
                applyAlpha(paintOption)
            }
            1 -> baseStrategy.applyLevel(paintOption, opacity)
            else -> baseStrategy.applyLevel(paintOption, opacity)
        }
    }

    override fun applyAlpha(paintOption: PaintOption) {
        when (tag) {
            // Alpha is on the 0–255 scale and is set regardless of any earlier value.
            0 -> paintOption.paint.setAlpha(80)
            1 -> baseStrategy.applyAlpha(paintOption)
            else -> baseStrategy.applyAlpha(paintOption)
        }
    }

    override fun applyPathEffect(paintOption: PaintOption, cornerRadius: Float?) {
        when (tag) {
            0 -> baseStrategy.applyPathEffect(paintOption, cornerRadius)
            // cornerRadius is passed through as is, including null.
            1 -> paintOption.paint.setPathEffect(ja.StrokePathEffect(cornerRadius))
            else -> baseStrategy.applyPathEffect(paintOption, cornerRadius)
        }
    }
}
