/*
 * Completes the worker's future with doWork's result or with its thrown error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.worker

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.doWorkCoroutine() {
	try {
		future.set(doWork())
	} catch (throwable: Throwable) {
		future.setException(throwable)
	}
}
