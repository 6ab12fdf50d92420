package app.observers

import app.encoding.RxSubscriber
import com.ai.enhance.models.common.MBError
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import network.ResponseListener
import retrofit2.HttpException

/**
 * Hands a server call's body to the listener, or its failure as an MBError whose code is the HTTP
 * status (or the exception's class name when no response came).
 */
class ConsumerObserver(private val listener: ResponseListener?, private val subscriber: RxSubscriber) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {
        listener?.onResponse(t)
    }

    override fun onError(e: Throwable) {
        val code = if (e is HttpException) e.code().toString() else e.javaClass.simpleName
        listener?.onError(MBError(code, e.message))
    }

    override fun onComplete() {}
}
