// Stands in for LottieSwipeRefreshLayout (com.nabilmh:lottieswiperefreshlayout, JitPack only): a pull-down on its list starts a refresh.
package com.nabilmh.lottieswiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds one scrolling child. Dragging down by more than [triggerDistance] while the child is at its
 * top sets [isRefreshing] and calls the listener; whoever refreshes sets isRefreshing back to false.
 */
class LottieSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var listener: OnRefreshListener? = null
    private var downY = 0f
    private var pulling = false

    /** The pull distance in pixels that starts a refresh. */
    var triggerDistance = 64 * resources.displayMetrics.density

    var isRefreshing: Boolean = false

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val child = getChildAt(0)
                if (!isRefreshing && ev.y - downY > 0 && (child == null || !child.canScrollVertically(-1))) {
                    pulling = true
                }
            }
        }
        return pulling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (pulling && !isRefreshing && ev.y - downY > triggerDistance) {
                    isRefreshing = true
                    listener?.onRefresh()
                }
                pulling = false
            }
            MotionEvent.ACTION_CANCEL -> pulling = false
        }
        return true
    }
}
