/*
 * Bottom-sheet dialog that hosts a web view. The constructor inflates the layout into this view,
 * makes it the dialog's content, clears the container background, asks for the expanded state and
 * attaches SheetStateCallback to the sheet's behavior. The web view's scroll callback keeps
 * scrollOffset current for that callback, and loadUrl configures the web view, loads the page and
 * shows the dialog.
 */
package app.ui.base

import android.view.View
import android.widget.FrameLayout
import app.ui.listeners.BottomSheetItemClickListener
import com.ai.enhance.R
import com.ai.enhance.base.MBObservableWebView
import com.ai.enhance.views.initial.InitialActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WebBottomSheetView : FrameLayout {

    val dialog = BottomSheetDialog(context)
    val webView: MBObservableWebView?
    var scrollOffset = 0

    constructor(context: InitialActivity) : super(context) {
        View.inflate(context, R.layout.item_web, this)
        dialog.setContentView(this)
        webView = findViewById(R.id.wv_item)

        dialog.window?.findViewById<View>(R.id.container)?.apply {
            setBackgroundResource(R.color.transparent)
        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        (parent as? View)?.let {
            val behavior = BottomSheetBehavior.from(it)
            setupBottomSheetBehavior(behavior)
        }

        webView?.setOnScrollChangedCallback { _, top ->
            scrollOffset = top
        }
    }

    fun setBottomSheetItemClickListener(bottomSheetItemClickListener: BottomSheetItemClickListener) {
    }

    fun loadUrl(url: String) {
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.builtInZoomControls = true
        webView?.settings?.javaScriptEnabled = true
        // The cache is cleared before every load.
        webView?.clearCache(true)
        webView?.settings?.loadsImagesAutomatically = true
        webView?.settings?.allowContentAccess = true
        webView?.loadUrl(url)

        dialog.setOnShowListener {
        }
        dialog.setOnShowListener {
        }
        dialog.show()
    }

    private fun setupBottomSheetBehavior(behavior: BottomSheetBehavior<*>) {
        val sheetStateCallback = SheetStateCallback(this, behavior)
        behavior.addBottomSheetCallback(sheetStateCallback)
    }
}
