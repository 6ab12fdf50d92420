package com.ai.enhance.utils

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager(orientation: Int): LinearLayoutManager(null, orientation, false) {

    // Vertical scrolling stays off until a caller sets this to true
    @JvmField
    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        // Both must hold: the flag gates scrolling, and a horizontal layout stays unscrollable
        // even with it on.
        return scrollEnabled && super.canScrollVertically()
    }
}
