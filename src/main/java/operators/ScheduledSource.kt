package operators

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** The source's outcome delivered on the scheduler (RxJava's observeOn). The kind is the merged class's. */
class ScheduledSource<T : Any>(
    private val source: Single<T>,
    private val kind: Int,
    private val scheduler: Scheduler
) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.observeOn(scheduler).subscribe(observer)
    }
}
