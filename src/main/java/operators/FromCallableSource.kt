package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.Callable

/**
 * A Single that runs the callable for each subscriber and emits its value (RxJava's
 * Single.fromCallable); a null value is an error. The kind is the merged class's.
 */
class FromCallableSource(private val callable: Callable<*>, private val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.fromCallable<Any> { callable.call() }.subscribe(observer)
    }
}
