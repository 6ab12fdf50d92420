package handlers

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Error consumers for subscriptions that expect no error. */
object ErrorHandlers {
    /** Hands the error to RxJava's global handler, marked as missing an onError. */
    @JvmField
    val onErrorMissing = Consumer<Throwable> { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }
}
