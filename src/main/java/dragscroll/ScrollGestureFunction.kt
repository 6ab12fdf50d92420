package dragscroll

import android.view.MotionEvent

@Suppress("NAME_SHADOWING")
class ScrollGestureFunction(val owner: ScrollHost, val fn: Int): Function3<Any, Any, Any, Any> {
    /**
     * Refuses to start a drag when the content can still scroll up or the touch is at or above
     * minDragY. Otherwise it starts a drag only when horizontal movement dominates, so dx 30 and
     * dy 10 gives true.
     */
    fun shouldStartDrag(ev: MotionEvent, totalDeltaX: Float, totalDeltaY: Float): Boolean {
        val contentChild = owner.contentChildView.view
        // Check if dragging can scroll content.
        val canScroll = contentChild.canScrollVertically(-1)
        if (canScroll || ev.y <= owner.minDragY) {
            return false
        }
        return Math.abs(totalDeltaX) > Math.abs(totalDeltaY)
    }

    /**
     * fn 0 returns a Boolean drag decision, and any other value dispatches a scroll and returns
     * Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (fn) {
        0 -> shouldStartDrag(p1 as MotionEvent, (p2 as Number).toFloat(), (p3 as Number).toFloat())
        else -> {
            dispatchScroll(owner, (p1 as ChildView).view, (p2 as Number).toInt(), (p3 as Number).toInt())
            Unit
        }
    }
}
