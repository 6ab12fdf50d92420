/*
 * Holds a value in a single StateRecord and reads it back for the current snapshot. readValue
 * first looks the record up without locking, then retries under snapshotLock before failing.
 * toString goes through firstReadable instead.
 */
package app.snapshot

import functions.currentSnapshot
import functions.firstReadable
import functions.readable
import functions.snapshotLock

abstract class MutableStateBase(value: Any?, val policy: SnapshotMutationPolicy<*>) {
    val stateRecord = StateRecord(value)

    fun readValue(): Any? {
        val record = stateRecord
        val snapshot = currentSnapshot()
        // The lock-free lookup uses the current snapshot's id and invalid set, and a null result
        // means no readable record was found for that snapshot.
        var r = readable(record, snapshot.id, snapshot.invalid)
        if (r == null) {
            // Retry under the snapshot lock before giving up
            synchronized(snapshotLock) {
                // The current snapshot is fetched again inside the lock because it may have
                // changed since the first lookup.
                val snapshot2 = currentSnapshot()
                r = readable(stateRecord, snapshot2.id, snapshot2.invalid)
                if (r == null)
                    throw IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied")
            }
        }
        return r!!.value
    }

    final override fun toString(): String =
        "MutableState(value=${firstReadable((stateRecord)).value})@${hashCode()}"
}
