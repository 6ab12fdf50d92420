package Va

/** The R8 name of RxJava's Consumer. */
typealias b_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
