package reactive

/** RxJava's Consumer under the name the draw handlers implement. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
