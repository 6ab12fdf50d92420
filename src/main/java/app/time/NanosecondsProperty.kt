/*
 * Exposes Timestamp.nanoseconds as a property object used for ordering timestamps.
 */
package app.time

import kotlin.reflect.KProperty1

object NanosecondsProperty: KProperty1<Timestamp, Int> by Timestamp::nanoseconds {
    override fun get(receiver: Timestamp): Int {
        return receiver.nanoseconds
    }

}
