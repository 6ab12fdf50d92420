package Ta

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The R8 name of RxJava's CompositeDisposable, as a request's own bag. */
typealias a_2 = CompositeDisposable

/** A new, empty bag; the number is the merged class's kind and changes nothing. */
fun a_2(kind: Int): a_2 = CompositeDisposable()
