package app.preview

/** What the preview dialog's buttons do: close, start, and start after watching an ad. */
interface PreviewClickListener {
    fun onCloseClicked() {}

    fun onPreviewClicked()

    fun onWatchAdClicked()
}
