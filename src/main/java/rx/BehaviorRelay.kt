package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A behaviour relay: accept(value) keeps the value and passes it on; a new observer gets the
 * last value first.
 */
class BehaviorRelay<T : Any> : Observable<T>() {
    private val subject = BehaviorSubject.create<T>()

    /** The last value passed on, or null before the first. */
    val value: T?
        get() = subject.value

    fun accept(value: T) {
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
