/*
 * Completes the future's underlying value with this worker's getForegroundInfo result.
 */
package app.worker

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.setForegroundCoroutine(future: JobListenableFuture) {
	future.underlying.set(getForegroundInfo())
}
