/*
 * Forwards each scroll change of this WebView, after the platform's own handling, to a single
 * listener registered through setOnScrollChangedCallback.
 */
package com.ai.enhance.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that reports its scroll position (left, top) to a callback. */
class MBObservableWebView(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet) {

    /**
     * Null until a listener is set, so earlier scrolls go unreported; setting another listener
     * replaces the previous one.
     */
    private var onScrollChangedCallback: ((Int, Int) -> Unit)? = null

    fun setOnScrollChangedCallback(callback: (Int, Int) -> Unit) {
        onScrollChangedCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.invoke(l, t)
    }
}
