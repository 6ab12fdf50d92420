/*
 * Wraps one PublishSubject as an Observable: subscribing attaches the observer to the subject, and
 * post, emit, send, accept and onNext each push the same value to it.
 */
package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/** A hot stream: what is posted reaches the observers subscribed at that moment. */
class EventBus<T : Any> private constructor(private val subject: PublishSubject<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    fun post(event: T) {
        subject.onNext(event)
    }

    fun emit(event: T) {
        subject.onNext(event)
    }

    fun send(event: T) {
        subject.onNext(event)
    }

    fun accept(event: T) {
        subject.onNext(event)
    }

    fun onNext(event: T) {
        subject.onNext(event)
    }

    companion object {
        /**
         * Each call makes a new subject, so separate buses share no observers.
         */
        fun <T : Any> create(): EventBus<T> = EventBus(PublishSubject.create())
    }
}
