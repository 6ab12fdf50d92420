package com.bumptech.glide

/** The app's disposable helper under its other name (see e_2): adds a subscription to a bag. */
object DisposableUtils {
    @JvmStatic
    fun addTo(disposable: io.reactivex.rxjava3.disposables.Disposable, bag: io.reactivex.rxjava3.disposables.CompositeDisposable) {
        e_2.b(disposable, bag)
    }
}
