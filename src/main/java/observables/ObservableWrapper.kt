package observables

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Callable

/**
 * Room's RxRoom.createSingle body under R8's merged name (kind 2, the only kind this app makes):
 * runs the DAO's callable on the subscribing thread and emits its result, or the error it throws.
 */
class ObservableWrapper(@JvmField val callable: Callable<*>, @JvmField val kind: Int) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            val result = callable.call()
            if (result != null) emitter.onSuccess(result) else emitter.tryOnError(NoSuchElementException("The query returned no row"))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
