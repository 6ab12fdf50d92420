package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** A bag of subscriptions (RxJava's CompositeDisposable), disposed together. */
typealias DisposableBag = CompositeDisposable

/** A new, empty bag; the number is the merged class's kind and changes nothing. */
fun DisposableBag(kind: Int): DisposableBag = CompositeDisposable()
