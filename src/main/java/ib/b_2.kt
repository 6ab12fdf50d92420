package ib

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A behaviour relay under R8's name: b(value) keeps the value and passes it on; a new observer
 * gets the last value first.
 */
class b_2<T : Any> : Observable<T>() {
    private val subject = BehaviorSubject.create<T>()

    /** The last value passed on, or null before the first. */
    val value: T?
        get() = subject.value

    fun b(value: T) {
        subject.onNext(value)
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }
}
