// Stands in for SegmentedButtonGroup (com.addisonelliott:SegmentedButton, JitPack only): a row of segments, one selected.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Its children are the segments; tapping one selects it and tells the listener its position. */
class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var listener: OnPositionChangedListener? = null

    var position: Int = 0
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener { setPosition(i, true) }
        }
        markSelected()
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        this.listener = listener
    }

    /** Selects the segment at this position; the listener hears of a change. */
    fun setPosition(position: Int, animate: Boolean) {
        if (position == this.position || position !in 0 until childCount) return
        this.position = position
        markSelected()
        listener?.onPositionChanged(position)
    }

    private fun markSelected() {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }
}
