package Va

/** RxJava's Consumer under the name the history list's consumers implement. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
