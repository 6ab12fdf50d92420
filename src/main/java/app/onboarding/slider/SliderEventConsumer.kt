/*
 * Handles the slider fragment's Rx events by kind: kind 0 fades in the next button once, guarded
 * by fadeInPending, and any other kind posts an OnBoardingStepEvent carrying the fragment's
 * position.
 */
package app.onboarding.slider

import events.EventBusHolder
import events.OnBoardingStepEvent as PositionEvent
import io.reactivex.rxjava3.functions.Consumer

class SliderEventConsumer(val fragment: OnBoardingSliderFragment, val kind: Int) : Consumer<Unit> {

    override fun accept(t: Unit) {
        when (kind) {
            0 -> {
                if (fragment.fadeInPending) {
                    fragment.binding.btExampleSliderNext.animate().alpha(1f).setDuration(250)
                    fragment.fadeInPending = false

                }
            }
            else -> {
                // Requires the fragment's position to be non-null, as set by its initViews.
                EventBusHolder.sendEvent(PositionEvent(fragment.position!!))

            }
        }

    }


}
