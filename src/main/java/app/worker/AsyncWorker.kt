package app.worker

import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs a task off the main thread, then hands its result to the lambda on the main thread. A
 * task that throws is logged and the lambda is not called.
 */
class AsyncWorker<T : Any>(
    private val task: () -> T,
    private val lambda: (T) -> Unit
) {
    fun start() {
        Single.fromCallable { task() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lambda(it) }, { Log.e("AsyncWorker", "task failed", it) })
    }
}
