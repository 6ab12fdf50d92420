package app.creating.listeners

/**
 * Reports a save that could not start (no image url): kind 0 posts false on the save outcome
 * stream.
 */
class ExportProcessLoaderRunnable(
    private val loader: ExportProcessLoader,
    private val kind: Int
) : Runnable {
    override fun run() {
        loader.savedToDevice.post(false)
    }
}
