package dragscroll

import android.animation.ValueAnimator

@Suppress("NAME_SHADOWING")
class AnimatorUpdateHandler(val animator: ValueAnimator, val owner: ScrollHost, val scale: Float): ValueAnimator.AnimatorUpdateListener {
    /**
     * Reads the value from the stored animator, not from the parameter, and the cast fails if it
     * is not a Float. For example, 0.5 times a scale of 200 sets the offset to 100.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animator.animatedValue!!
        val fraction = animatedValue as Float
        val offset: Float = fraction * scale
        owner.offset = offset
    }
}
