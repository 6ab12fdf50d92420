package functions

/** RxJava's Consumer under the name the home handlers implement. */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
