package reactive

/** A stream of events of one type, as the event bus hands it out. */
typealias EventStream = io.reactivex.rxjava3.core.Observable<out Any>
