package Xa

import functions.DefaultActions
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's Functions under its R8 name: d is the error consumer of a subscription that expects none. */
object b_2 {
    @JvmField
    val d: Consumer<Throwable> = DefaultActions.fallback
}
