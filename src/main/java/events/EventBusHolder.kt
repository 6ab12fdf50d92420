package events

import io.reactivex.rxjava3.core.Observable

/** The app's event bus: screens post events here and observe them by type. */
object EventBusHolder {
    val events: EventBus<Any> = EventBus.create()

    fun post(event: Any) {
        events.post(event)
    }

    fun sendEvent(event: Any) {
        events.post(event)
    }

    fun publish(event: Any) {
        events.post(event)
    }

    fun <T : Any> observe(type: Class<T>): Observable<T> = events.ofType(type)

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)
}
