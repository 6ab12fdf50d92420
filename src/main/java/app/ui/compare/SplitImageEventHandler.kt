/*
 * Handles several unrelated callbacks, chosen by kind. As an Rx consumer it can drag the split
 * handle on both axes (0), clear a selection (1), load a history's images for export (2), forward
 * a list to a function (3), stop a video and report the export (4), or update the onboarding price
 * label on item clicks (any other kind). As a Play Services task listener it completes, cancels or
 * resumes its target instead. target is cast per kind, so it must match the kind the handler was
 * built with.
 */
package app.ui.compare

import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import events.EventBusHolder
import app.activityresult.ExportCompleteEvent
import app.onboarding.video.VideoFragment
import app.creating.listeners.ExportProcessLoader
import app.imagecreate.NoOpErrorConsumer
import app.encoding.dpToPx
import app.encoding.hide
import app.encoding.show as setVisible
import app.onboarding.pro.OnBoardingProFirstFragment
import app.ui.base.ItemClickEvent
import app.ui.binder.SelectionBinder
import app.ui.binding.FragmentOnBoardingProFirstBinding as OnBoardingProFirstBinding
import app.ui.binding.VideoFragmentBinding
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.base.customviews.MBSplitImageView
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import com.ai.enhance.utils.enums.ProcessType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.D_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ScheduledFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import io.reactivex.rxjava3.kotlin.addTo

class SplitImageEventHandler : Consumer<Any?>, OnCompleteListener<Any?> {
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    val kind: Int
    val target: Any?

    public override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                run {
                    val event = value as MotionEvent
                    val view = this.target as MBSplitImageView
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            view.boundBinder.downEvents.accept(Unit)
                        }
                        MotionEvent.ACTION_UP -> {
                            view.boundBinder.upEvents.accept(Unit)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Unlike the relative drag in SplitImageConsumer, the handle goes to
                            // the absolute finger position. This is the raw coordinate minus the
                            // touch area's window origin, less half the handle size so the handle
                            // centres on the finger. For example, rawX 600, area left 100 and a
                            // handle 80px wide give x 460.
                            val location: IntArray = IntArray(2)
                            view.touchAreaLayout?.getLocationInWindow(location)
                            val x: Float = (event.rawX - location[0]) - (view.handleImage?.width?.div(2) ?: 0)
                            val y: Float = (event.rawY - location[1]) - (view.handleImage?.height?.div(2) ?: 0)
                            val touchArea = view.touchAreaLayout
                            // x must stay between the horizontal limit and the width minus that
                            // limit. The percent is x divided by the width, mirrored when the view
                            // is reversed.
                            if (x <= (if (touchArea != null) touchArea.width - view.dpToPx(view.getHorizontalLimit()) else 0)) {
                                if (x >= view.dpToPx(view.getHorizontalLimit())) {
                                    val upperGuideline = view.upperGuideline
                                    val guideline = upperGuideline?.layoutParams as ConstraintLayout.LayoutParams
                                    guideline.guidePercent = if (view.isReversed) {
                                        1 - x / view.touchAreaLayout?.width!!
                                    } else {
                                        x / view.touchAreaLayout?.width!!
                                    }
                                    upperGuideline?.layoutParams = guideline
                                }
                            }

                            // Lowest allowed handle position inside the touch area
                            val touchAreaForHeight = view.touchAreaLayout
                            // The bound subtracts the area's own y plus the bottom and vertical
                            // limits from its height. For example, height 1200, y 0 and limits 60
                            // and 40 give 1100. With no touch area the bound is 0.
                            val imageHeight: Int = if (touchAreaForHeight != null) {
                                val height = touchAreaForHeight.height
                                val verticalLimit = view.dpToPx(view.getVerticalLimit())
                                val limits = view.dpToPx(view.getBottomLimit()) + verticalLimit
                                height - ((view.touchAreaLayout?.y?.toInt() ?: 0) + limits)
                            } else {
                                0
                            }

                            if (y <= imageHeight) {
                                if (y >= view.dpToPx(view.getVerticalLimit())) {
                                    val lowerGuideline = view.lowerGuideline
                                    val guideline = lowerGuideline?.layoutParams as ConstraintLayout.LayoutParams
                                    // The lower guideline always measures from the top; isReversed
                                    // affects only the horizontal axis.
                                    guideline.guidePercent = y / view.touchAreaLayout?.height!!
                                    lowerGuideline?.layoutParams = guideline
                                }
                            }

                            // The move is reported on every move event, even when neither
                            // guideline changed.
                            view.boundBinder.moveEvents.accept(Unit)
                            view.revealLayout?.hide()
                            view.revealOnComplete = false
                            view.animationEnabled = false
                        }
                    }

                }

            }
            1 -> {
                run {
                    // Clearing happens only for true and only when something is selected, so
                    // selectionCleared is not emitted for an empty selection.
                    if (value as Boolean) {
                        val binder = this.target as SelectionBinder
                        if (binder.selection.value != null) {
                            binder.selection.accept(null)
                            binder.selectionCleared.accept(true)
                        }
                    }

                }

            }
            2 -> {
                run {
                    val history: History = value as History
                    val loader = this.target as ExportProcessLoader
                    val images = history.images
                    // A missing type falls back to ENHANCE. valueOf throws
                    // IllegalArgumentException for a name that matches no constant.
                    val exportType: ProcessType = ProcessType.valueOf(history.type ?: "ENHANCE")
                    // The ids are flattened so that one query fetches every image. The nested
                    // groups are passed along so that SplitImageConsumer can rebuild them.
                    val imageIds: ArrayList<String> = ArrayList<String>()
                    val groupedImages: ArrayList<List<Images?>> = ArrayList<List<Images?>>()
                    if (images != null) {
                        for (group in images) {
                            for (imageId: String in group) {
                                imageIds.add(imageId)
                            }
                        }

                    }

                    val imagesDao = App.database.imageDao()
                    if (imagesDao != null) {
                        // The query runs on the io scheduler and delivers on the main thread, and
                        // errors go to NoOpErrorConsumer. If the dao is null, nothing is loaded
                        // and no export result is published.
                        val disposable = imagesDao.queryImagesByIds(imageIds)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SplitImageConsumer(images, loader, groupedImages, exportType), NoOpErrorConsumer)
                        // Adding the subscription to the loader's disposables ties its lifetime to
                        // them.
                        disposable.addTo(loader.disposables)
                    }
                }

            }
            3 -> {
                (this.target as (List<*>) -> Unit).invoke(value as List<*>)
            }
            4 -> {
                // Playback is stopped and its handler cancelled before the event is posted.
                // selectedIndex must be set, or the !! throws.
                val fragment = this.target as VideoFragment
                (fragment.binding as VideoFragmentBinding).videoView.stopPlayback()
                fragment.playbackHandler?.cancel()
                EventBusHolder.post(ExportCompleteEvent(fragment.selectedIndex!!))
            }
            else -> {
                val event = value as ItemClickEvent
                val fragment = this.target as OnBoardingProFirstFragment
                // The clicked page is selected in every case. The price label depends only on
                // whether the item is a free-trial subscription.
                fragment.pagesAdapter?.selectItem(event.position)
                val item = (event.item as SelectionItem<*>).item as SubscriptionItem?
                if (item != null && item.isFreeTrial) {
                    val binding = fragment.binding as OnBoardingProFirstBinding
                    var text: String? = null
                    val context = fragment.context
                    if (context != null) {
                        // Without an attached context the text stays null, so the label is emptied
                        // but still shown.
                        text = context.getString(R.string.license_package_detail, ((event.item as SelectionItem<*>).item as SubscriptionItem?)?.price)
                    }
                    binding.tvOnBoardingProFirstWeeklyPrice.text = text
                    (fragment.binding as OnBoardingProFirstBinding).tvOnBoardingProFirstWeeklyPrice.setVisible()
                }
                else {
                    (fragment.binding as OnBoardingProFirstBinding).tvOnBoardingProFirstWeeklyPrice.hide()
                }

            }
        }
    }

    public override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            0 -> {
                run {
                    (this.target as D_2).b.trySetResult(null)
                }

            }
            1 -> {
                run {
                    (this.target as ScheduledFuture<*>).cancel(false)
                }

            }
            else -> {
                // The exception is checked before isCanceled. A failed task resumes the
                // continuation with its exception, a cancelled one cancels it, and any other task
                // resumes it with its result.
                val exception = task.exception
                if (exception == null) {
                    val continuation = this.target as CancellableContinuation<Any?>
                    if (task.isCanceled) {
                        continuation.cancel(null)
                    } else {
                        continuation.resume(task.result)
                    }
                } else {
                    (this.target as CancellableContinuation<Any?>).resumeWithException(exception)
                }

            }
        }
    }
}
