/*
 * Exposes a coroutine Job as a ListenableFuture by delegating every method to a SettableFuture. A
 * failed or cancelled job completes the future. A successful value has to come from outside,
 * through underlying.
 */
package app.worker

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class JobListenableFuture(job: Job) : ListenableFuture<Any?> {

	val underlying = SettableFuture.create<Any?>()

	init {
		job.invokeOnCompletion(::handleInvokeOnCompletion)
	}

	// Carries a failed or cancelled job over to the underlying future
	private fun handleInvokeOnCompletion(throwable: Throwable?) {
		// Normal completion leaves the future pending, so a value must be set from outside, as
		// setForegroundCoroutine does.
		if (throwable == null) return
		if (throwable is CancellationException) {
			underlying.cancel(true)
		} else {
			underlying.setException(throwable)
		}
	}

	override fun addListener(runnable: Runnable, executor: Executor) {
		underlying.addListener(runnable, executor)
	}

	/**
	 * This cancels only the future, not the job.
	 */
	override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
		return underlying.cancel(mayInterruptIfRunning)
	}

	override fun get(): Any? {
		return underlying.get()
	}

	override fun get(timeout: Long, unit: TimeUnit): Any? {
		return underlying.get(timeout, unit)
	}

	override fun isCancelled(): Boolean {
		return underlying.isCancelled
	}

	override fun isDone(): Boolean {
		return underlying.isDone
	}
}
