/*
 * Reacts to the start, end or cancel of an animation for one target object, and kind selects both
 * the target's expected type and the reaction. The target is cast inside each branch, so the kind
 * given at construction must match the target's real type, or a ClassCastException occurs when the
 * callback fires. Several kinds pair a start action with end and cancel actions, such as disabling
 * a toggle view while it animates and enabling it again afterwards. removeAnimator is shared by
 * the animator-tracking kinds: it detaches this listener, drops the animator from the owner's
 * collection and resets the owner's state once that collection is empty.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior

class TaggedAnimatorListener(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val actionBar = target as ActionBarOverlayLayout
                actionBar.w = null
                actionBar.j = false
            }

            1 -> {
                val disposable = target as TransitionHolder
                disposable.complete()
                // The listener removes itself after complete(), so a reused animator does not call
                // complete() again on its next run.
                animation.removeListener(this)
            }

            2 -> {
                val holder = target as ColorHolder
                // The loop walks a copy of items, so it stays valid even if applying a tint
                // modifies the list.
                for (arg in ArrayList(holder.items)) {
                    val item = arg as ColorItem
                    val colorStateList = item.tintSource.tintList
                    if (colorStateList != null) {
                        // On end the whole ColorStateList is applied, while onAnimationStart
                        // applies only the single color resolved for the item's stateSet.
                        TintUtils.applyTint(holder, colorStateList)
                    }
                }
            }

            3 -> {
                val loginViewHolder = target as ActionHolder
                loginViewHolder.javaClass
                loginViewHolder.javaClass
                throw NullPointerException()
            }

            4 -> {
                // End and cancel both re-enable what onAnimationStart disabled, so an interrupted
                // animation never leaves the toggle or its indicator disabled.
                val toggleView = target as ToggleView
                toggleView.setEnabled(true)
                toggleView.indicator.setEnabled(true)
            }

            5 -> {
                val hideBottomViewOnScrollBehavior = target as HideBottomViewOnScrollBehavior<*>
                hideBottomViewOnScrollBehavior.h = null
            }

            6 -> removeAnimator(animation)
            7 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                bottomSheetBehavior.I(5)
                val weakReference = bottomSheetBehavior.U
                // The view is held through a weak reference, so requestLayout is called only while
                // that view is still reachable.
                if ((weakReference != null && weakReference.get() != null)) {
                    (bottomSheetBehavior.U.get() as View).requestLayout()
                }
            }

            8 -> {
                K0_2.v(target)
                throw NullPointerException()
            }

            9 -> {
                val slideTarget = target as SlideTarget
                // Both the view's translation and the target's own translation value are reset to
                // 0, so the two agree once the slide has finished.
                slideTarget.view.setTranslationY(0.0f)
                slideTarget.translateY(0.0f)
            }

            10 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.w(5)
                val weakReference2 = sideSheetBehavior.p
                if ((weakReference2 != null && weakReference2.get() != null)) {
                    (sideSheetBehavior.p.get() as View).requestLayout()
                }
            }

            11 -> {
                val progressController = target as ProgressController
                // Runs prepare before start, so the second animator begins only after this one
                // ends, starting from the prepared state.
                progressController.prepare()
                progressController.animator.start()
            }

            12 -> {
                val expandableTransformationBehavior =
                    target as ExpandableTransformationBehavior
                expandableTransformationBehavior.javaClass
            }

            else -> removeAnimator(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                val holder = target as ColorHolder
                for (arg in ArrayList(holder.items)) {
                    val item = arg as ColorItem
                    val source = item.tintSource
                    val colorStateList = source.tintList
                    // Resolves one color for the item's stateSet, and falls back to the list's
                    // default color when no state in it matches.
                    if (colorStateList != null) {
                        TintUtils.applyTintState(
                            holder,
                            colorStateList.getColorForState(
                                source.stateSet,
                                colorStateList.defaultColor
                            )
                        )
                    }
                }
            }

            4 -> {
                val toggleView = target as ToggleView
                toggleView.setEnabled(false)
                toggleView.indicator.setEnabled(false)
            }

            8 -> {
                K0_2.v(target)
                throw NullPointerException()
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
                val actionBar = target as ActionBarOverlayLayout
                actionBar.w = null
                actionBar.j = false
            }

            4 -> {
                val toggleView = target as ToggleView
                toggleView.setEnabled(true)
                toggleView.indicator.setEnabled(true)
            }

            13 -> removeAnimator(animation)
            else -> super.onAnimationCancel(animation)
        }
    }

    /**
     * Order matters here: the listener is removed first, so no more callbacks arrive for an
     * animator that is no longer tracked. For example, with two animators in the collection, the
     * first to finish leaves one and the state stays as it is. The second empties the collection
     * and triggers setState(0).
     */
    fun removeAnimator(animation: Animator) {
        animation.removeListener(this)
        val animatorOwner = target as AnimatorOwner
        val animatorSet = animatorOwner.animators
        (animatorSet as MutableCollection<Animator>).remove(animation)
        if (animatorSet.isEmpty()) {
            animatorOwner.stateController.setState(0)
        }

    }
}
