package app.background

import app.worker.AsyncWorker

/**
 * Works out a value off the main thread (the supplier), then gives it to the callback on the main
 * thread.
 */
class BackgroundTask<T : Any>(
    private val supplier: () -> T,
    private val callback: (T) -> Unit
) {
    fun execute() {
        AsyncWorker(supplier, callback).start()
    }
}
