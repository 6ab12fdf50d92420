/*
 * Routes draw-screen events to fragment actions picked by the fixed actionIndex given at
 * construction. accept is the entry point: indexes 0 through 10 expect a Unit and go to onAction,
 * while any other index expects an AdAfterCreate and opens the export screen. onAction changes the
 * fragment's binding and the draw view's shared drawStateRef, so the binding must exist when
 * events arrive.
 */
package app.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import app.encoding.hide
import app.encoding.show
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.R
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.draw.DrawFragment
import app.navigation.ScreenFactory
import drawing.LineType
import functions.CallbackFunction
import io.reactivex.rxjava3.functions.Consumer
import tasks.MaskSaveTask

class DrawClickHandler(
        private val fragment: DrawFragment, private val actionIndex: Int
) : Consumer<Any> {

    /**
     * Index 0 starts processing, 1 saves the mask, 2 and 3 pick brush or eraser, 4 and 5 undo and
     * redo, and 6 and up set brush sizes; the unit argument is never read.
     */
    fun onAction(unit: Unit) {
        when (actionIndex) {
            0 -> fragment.processImage()
            1 -> {
                if (!fragment.isProcessing) {
                    // The alert is shown only when the fragment is not already processing, and the
                    // cast throws if the delegate's target is not an AlertDialogWrapper.
                    fragment.alertDelegate?.let { (it.target as AlertDialogWrapper).show() }
                }

                val viewModel = fragment.viewModel
                val targetView = fragment.binding.drawView
                val imgWidth = targetView.width
                val imgHeight = targetView.height
                // The strokes are snapshotted at the draw view's on-screen size, and createBitmap
                // throws if the view has not been laid out and a size is 0.
                val strokesBitmap = Bitmap.createBitmap(
                        imgWidth, imgHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(strokesBitmap)
                targetView.draw(canvas)

                // A null image width or height falls back to 512.
                MaskSaveTask(
                        makeMaskJpegSaver(
                                strokesBitmap,
                                fragment.imageWidth ?: 512,
                                fragment.imageHeight ?: 512,
                                viewModel
                        ),
                        CallbackFunction(viewModel, 15)
                ).execute()
            }

            2 -> {
                fragment.binding.apply {
                    // Brush mode draws solid lines in the content text colour and highlights the
                    // brush icon and its triangle.
                    drawView.lineType = LineType.SOLID
                    this.drawView.brushColor =
                            fragment.requireContext().getColor(R.color.color_text_content)
                    ivDrawBrush.setImageResource(R.drawable.ic_brush)
                    ivDrawEraser.setImageResource(R.drawable.ic_eraser)
                    ivDrawSelectTriangle.show()
                    ivDrawDeselectTriangle.hide()
                    // Each tap toggles the size slider: if it is visible it is hidden, otherwise
                    // it is shown and the flag is set, so a second tap on either tool closes it.
                    if (fragment.isSliderVisible) {
                        fragment.hideDrawSlider()
                    } else {
                        clDrawSliderContainer.show()
                        fragment.isSliderVisible = true
                    }
                }
            }

            3 -> {
                fragment.binding.apply {
                    drawView.lineType = LineType.ERASER
                    this.ivDrawBrush.setImageResource(R.drawable.ic_normal_brush)
                    ivDrawEraser.setImageResource(R.drawable.ic_normal_eraser)
                    ivDrawSelectTriangle.hide()
                    ivDrawDeselectTriangle.show()
                    if (fragment.isSliderVisible) {
                        fragment.hideDrawSlider()
                    } else {
                        clDrawSliderContainer.show()
                        fragment.isSliderVisible = true
                    }
                }
            }

            4 -> {
                fragment.binding.drawView.apply {
                    // Undo moves the newest path and the newest paint onto the redo lists; each
                    // list is popped on its own, so an empty one is just skipped.
                    drawStateRef.undoPaths.removeLastOrNull()?.let {
                        drawStateRef.redoPaths.add(it)
                    }

                    drawStateRef.undoPaints.removeLastOrNull()?.let { removeLastPaint ->
                        drawStateRef.redoPaints.add(removeLastPaint)
                    }

                    // Listeners hear of the change before invalidate redraws from the updated
                    // lists.
                    drawStateRef.onChange?.invoke()
                    invalidate()
                }
            }

            5 -> {
                fragment.binding.drawView.apply {
                    drawStateRef.redoPaths.removeLastOrNull()?.let {
                        drawStateRef.undoPaths += it
                    }

                    drawStateRef.redoPaints.removeLastOrNull()?.let { removeLastPaint ->
                        drawStateRef.undoPaints += removeLastPaint
                    }

                    drawStateRef.onChange?.invoke()
                    invalidate()
                }
            }

            // Sizes step by 5 from 4 to 24; index 10 falls to the else branch and gets 24.
            6 -> fragment.applyBrushSize(4.0f)
            7 -> fragment.applyBrushSize(9.0f)
            8 -> fragment.applyBrushSize(14.0f)
            9 -> fragment.applyBrushSize(19.0f)
            else -> fragment.applyBrushSize(24.0f)

        }
    }

    override fun accept(action: Any) {
        when (actionIndex) {
            in 0..10 -> onAction(action as Unit)
            else -> {
                // For indexes outside 0..10 the event must be an AdAfterCreate; missing fields
                // default to ENHANCE, no ad, not demo and a 0 by 0 size.
                action as AdAfterCreate
                fragment.navigate(
                        ScreenFactory.actionDrawToExport(
                                action.type ?: ProcessType.ENHANCE,
                                action.adActive ?: false,
                                action.oldImageFromFile,
                                action.oldImageFromUri,
                                action.demoImages?.toTypedArray(),
                                action.isDemo ?: false,
                                action.width ?: 0,
                                action.height ?: 0,
                                action.mask,
                                fragment.isLocked
                        )
                )
            }
        }
    }

}
