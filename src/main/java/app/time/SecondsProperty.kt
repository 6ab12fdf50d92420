/*
 * Exposes Timestamp.seconds as a property object used for ordering timestamps.
 */
package app.time

import kotlin.reflect.KProperty1

object SecondsProperty: KProperty1<Timestamp, Long> by Timestamp::seconds {
    override fun get(receiver: Timestamp): Long {
        return receiver.seconds
    }

}
