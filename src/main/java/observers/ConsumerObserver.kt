/*
 * Routes a subscription's events to two consumers while keeping the upstream Disposable in itself,
 * so disposing this observer cancels the upstream. Once it holds the DISPOSED marker (after
 * onError, onComplete, onSuccess or dispose), no further value reaches the consumers.
 */
package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * An observer made of two consumers; it is also the Disposable of its subscription. It observes a
 * Single as well: the success value goes to onNext.
 */
class ConsumerObserver<T : Any>(
    private val onNext: Consumer<in T>,
    private val onError: Consumer<in Throwable>
) : AtomicReference<Disposable>(), Observer<T>, SingleObserver<T>, Disposable {

    override fun onSubscribe(d: Disposable) {
        // setOnce keeps only the first Disposable; a later one is disposed instead.
        DisposableHelper.setOnce(this, d)
    }

    override fun onNext(t: T) {
        if (isDisposed) return
        try {
            onNext.accept(t)
        } catch (e: Throwable) {
            // A throwing value consumer cancels the upstream and its error goes down this
            // observer's own error path.
            Exceptions.throwIfFatal(e)
            get().dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        if (isDisposed) {
            RxJavaPlugins.onError(e)
            return
        }
        // Marked disposed before the consumer runs, so a second onError goes to RxJavaPlugins.
        lazySet(DisposableHelper.DISPOSED)
        try {
            onError.accept(e)
        } catch (inner: Throwable) {
            Exceptions.throwIfFatal(inner)
            // An error thrown by the error consumer is reported together with the original one.
            RxJavaPlugins.onError(CompositeException(e, inner))
        }
    }

    override fun onSuccess(t: T) {
        onNext(t)
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
