package Sa

/** The R8 name of RxJava's Observable, as the Retrofit interfaces return it. */
typealias d_2<T> = io.reactivex.rxjava3.core.Observable<T>
