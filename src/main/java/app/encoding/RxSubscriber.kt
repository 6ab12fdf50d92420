/*
 * Gives subclasses one helper that runs an Observable on the io scheduler and delivers its results
 * on the Android main thread to a ConsumerObserver.
 */
package app.encoding

import app.observers.ConsumerObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ResponseListener
import io.reactivex.rxjava3.core.Observable

abstract class RxSubscriber {
    fun subscribeOnMain(observable: Observable<*>, responseListener: ResponseListener?) {
        // The observer receives both the listener, which may be null, and this subscriber.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerObserver(responseListener, this))
    }
}
