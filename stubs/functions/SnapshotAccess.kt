// Declaration-only stand-in for Compose runtime's snapshot read helpers (currentSnapshot, readable, firstReadable, snapshotLock) so merged code compiles.
package functions

import app.snapshot.StateRecord

@JvmField
val snapshotLock: Any = Any()

fun currentSnapshot(): Snapshot = throw UnsupportedOperationException("declaration-only stand-in")

fun readable(record: StateRecord, id: Int, invalid: Any?): StateRecord? =
    throw UnsupportedOperationException("declaration-only stand-in")

fun firstReadable(record: StateRecord): StateRecord = throw UnsupportedOperationException("declaration-only stand-in")
