package reactive

/** RxJava's Consumer of any value, under the name the history handlers implement. */
typealias EventConsumer = io.reactivex.rxjava3.functions.Consumer<Any?>
