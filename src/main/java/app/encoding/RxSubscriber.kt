package app.encoding

import app.observers.ConsumerObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ResponseListener

abstract class RxSubscriber {
    /**
     * The listener may be null. This instance is handed to ConsumerObserver along with it, so the
     * subclass must be ready before subscribing.
     */
    fun subscribeOnMain(observable: Sa.d_2<*>, responseListener: ResponseListener?) {
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsumerObserver(responseListener, this))
    }
}
