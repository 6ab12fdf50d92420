/*
 * Consumes one of two inputs: touch events that drag the split divider (mode 0, float-ref
 * constructor) or a loaded image list to export (mode 1). In mode 0 the three float refs persist
 * across a gesture. A down event stores the finger x and the divider x, and later moves shift the
 * divider by the finger's travel, kept inside the touch area minus the horizontal limit. In mode 1
 * the images are regrouped to match the stored id groups, and each group becomes one export result
 * published on the loader.
 */
package app.ui.compare

import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.creating.listeners.ExportProcessLoader
import app.encoding.dpToPx
import app.encoding.hide
import com.ai.enhance.base.customviews.MBSplitImageView
import com.ai.enhance.models.common.ExportResultModel
import com.ai.enhance.models.dbEntity.Images
import com.ai.enhance.utils.enums.ProcessType
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * mode selects the branch in accept. The fields are untyped and are cast back per mode, so each
 * constructor must be paired with the input type its mode expects.
 */
class SplitImageConsumer : Consumer<Any?> {
    constructor(source: ArrayList<*>?, origin: ExportProcessLoader, target: ArrayList<*>, owner: ProcessType?) {
        this.mode = 1
        this.source = source
        this.origin = origin
        this.target = target
        this.owner = owner
    }

    constructor(source: Ref.FloatRef, origin: Ref.FloatRef, owner: MBSplitImageView, target: Ref.FloatRef) {
        this.mode = 0
        this.source = source
        this.origin = origin
        this.owner = owner
        this.target = target
    }

    val mode: Int
    val source: Serializable?
    val origin: Any?
    val target: Any?
    val owner: Any?

    public override fun accept(value: Any?) {
        when (this.mode) {
            0 -> {
                val event = value as MotionEvent
                // The down event writes these refs and the move and up events of the same gesture
                // read them.
                val touchStartX = this.source as Ref.FloatRef
                val guidelineStartX = this.origin as Ref.FloatRef
                val dragOffset = this.target as Ref.FloatRef
                val view = this.owner as MBSplitImageView
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchStartX.element = event.x
                    val guidelineX: Float = view.upperGuideline?.x ?: 0f
                    guidelineStartX.element = guidelineX
                    // Outside small split mode every down event is forwarded; inside it, only down
                    // events near the divider are forwarded.
                    if (!view.smallSplitAreaActive) {
                        view.boundBinder.downEvents.accept(Unit)
                    } else if (touchStartX.element >= guidelineX - view.dpToPx(15.0f) && touchStartX.element <= guidelineStartX.element + view.dpToPx(15.0f)) {
                        // In small split mode only touches within 15dp of the divider are handled
                        view.boundBinder.downEvents.accept(Unit)
                    }
                }
                else if (event.action == MotionEvent.ACTION_UP) {
                    // An up event is forwarded under the same 15dp rule as the down event. It is
                    // judged by where the gesture started, not where it ended.
                    if (!view.smallSplitAreaActive) {
                        view.boundBinder.upEvents.accept(Unit)
                    } else {
                        if (touchStartX.element >= guidelineStartX.element - view.dpToPx(15.0f)) {
                            if (touchStartX.element <= guidelineStartX.element + view.dpToPx(15.0f)) {
                                view.boundBinder.upEvents.accept(Unit)
                            }
                        }
                    }
                }
                else if (event.action == MotionEvent.ACTION_MOVE) {
                    if (!view.smallSplitAreaActive) {
                        // Moving by the offset from the start keeps the divider under the same
                        // point of the finger instead of jumping to it. For example, divider at
                        // 300px, finger down at 320 and now at 420 gives newX 400.
                        dragOffset.element = event.x - touchStartX.element
                        val newX: Float = dragOffset.element + guidelineStartX.element
                        val touchArea = view.touchAreaLayout
                        // newX must lie between the limit and the width minus the limit. With
                        // width 1000px and a 40px limit, newX 400 gives guidePercent 0.4, or 0.6
                        // when reversed, which is measured from the right edge. With no touch area
                        // the upper bound is 0.
                        if (newX <= (if (touchArea != null) touchArea.width - view.dpToPx(view.getHorizontalLimit()) else 0)) {
                            if (newX >= view.dpToPx(view.getHorizontalLimit())) {
                                val upperGuideline = view.upperGuideline
                                val guideline = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams
                                guideline.guidePercent = if (view.isReversed) {
                                    1 - newX / view.touchAreaLayout?.width!!
                                } else {
                                    newX / view.touchAreaLayout?.width!!
                                }
                                upperGuideline?.layoutParams = guideline
                            }
                        }
                        // These run even when newX was out of range and the divider stayed put:
                        // the move is still reported, the reveal overlay is hidden, and the reveal
                        // and animation flags are turned off.
                        view.boundBinder.moveEvents.accept(Unit)
                        view.revealLayout?.hide()
                        view.revealOnComplete = false
                        view.animationEnabled = false
                    } else {
                        // In small split mode a move drags the divider only if the gesture began
                        // within 15dp of it; otherwise the move event is dropped entirely.
                        if (touchStartX.element >= guidelineStartX.element - view.dpToPx(15.0f)) {
                            if (touchStartX.element <= guidelineStartX.element + view.dpToPx(15.0f)) {
                                dragOffset.element = event.x - touchStartX.element
                                val newX: Float = dragOffset.element + guidelineStartX.element
                                val touchArea = view.touchAreaLayout
                                if (newX <= (if (touchArea != null) touchArea.width - view.dpToPx(view.getHorizontalLimit()) else 0)) {
                                    if (newX >= view.dpToPx(view.getHorizontalLimit())) {
                                        val upperGuideline = view.upperGuideline
                                        val guideline = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams
                                        guideline.guidePercent = if (view.isReversed) {
                                            1 - newX / view.touchAreaLayout?.width!!
                                        } else {
                                            newX / view.touchAreaLayout?.width!!
                                        }
                                        upperGuideline?.layoutParams = guideline
                                    }
                                }
                                view.boundBinder.moveEvents.accept(Unit)
                                view.revealLayout?.hide()
                                view.revealOnComplete = false
                                view.animationEnabled = false
                            }
                        }
                    }
                }
            }
            else -> {
                run {
                    // value is the query result for all ids, and source holds the id groups in
                    // their stored order.
                    val allImages: List<Images> = value as List<Images>
                    val originalPaths: ArrayList<ArrayList<String>>? = this.source as ArrayList<ArrayList<String>>?
                    if (originalPaths != null) {
                        // target is appended to here, and the same list is read back below as the
                        // export data.
                        val groupedImages: MutableList<List<Images?>> = target as MutableList<List<Images?>>
                        // Group the loaded images the same way as the stored path groups
                        for (idGroup: ArrayList<String> in originalPaths) {
                            run {
                                val images: ArrayList<Images?> = ArrayList<Images?>()
                                for (imageId: String in idGroup) {
                                    // A missing id adds null instead of being skipped, so each
                                    // group keeps its size and order. If images share an id, the
                                    // first match is used.
                                    images.add(allImages.firstOrNull { it.imageUniqueId == imageId })
                                }

                                groupedImages.add(images)
                            }
                        }

                    }

                    // When source is null no groups are added, and the export uses whatever target
                    // already held.
                    val exportResults = (this.origin as ExportProcessLoader).exportResults
                    val allExportData: List<List<Images?>> = this.target as List<List<Images?>>
                    val exportType: ProcessType? = this.owner as ProcessType?
                    val exportModels: List<ExportResultModel> = allExportData.map {
                        ExportResultModel(it.firstOrNull()?.pathOld,
                                null,
                                it.firstOrNull()?.pathNew,
                                false,
                                it.firstOrNull()?.width ?: 512,
                                it.firstOrNull()?.height ?: 512,
                                exportType ?: ProcessType.ENHANCE)
                    }
                    // The whole list is published at once on the loader's exportResults.
                    exportResults.accept(exportModels)
                }
            }
        }
    }
}
