package com.bumptech.glide

/** The app's disposable helper, merged under this name by R8: adds a subscription to a bag. */
object e_2 {
    @JvmStatic
    fun b(disposable: io.reactivex.rxjava3.disposables.Disposable, bag: io.reactivex.rxjava3.disposables.CompositeDisposable) {
        bag.add(disposable)
    }

    @JvmStatic
    fun b(disposable: io.reactivex.disposables.Disposable, bag: io.reactivex.disposables.CompositeDisposable) {
        bag.add(disposable)
    }
}
