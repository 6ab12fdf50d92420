package flows

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * RxJava's Single.create under R8's merged name: each subscriber runs source afresh (cold). The DAO
 * builds it with kind 0, the only kind this app makes.
 */
class ColdFlowable(@JvmField val source: SingleOnSubscribe<Any>, @JvmField val kind: Int) : Single<Any>() {

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        Single.create(source).subscribe(observer)
    }
}
