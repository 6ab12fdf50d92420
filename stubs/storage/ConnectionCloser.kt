// Declaration-only stand-in for Room's AutoCloser / InvalidationTracker state (storage.ConnectionCloser) so merged code compiles.
package storage

import java.io.Closeable

class ConnectionCloser {
    @JvmField val lock: Any = Any()
    @JvmField var active: Boolean = false
    @JvmField val tracker: Tracker = Tracker()
    @JvmField val closeable: Closeable? = null

    class Tracker {
        @JvmField val flags: BooleanArray = BooleanArray(0)
        @JvmField var needsSync: Boolean = false
    }
}
