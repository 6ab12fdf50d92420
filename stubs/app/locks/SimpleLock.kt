// Declaration-only stand-in for a kotlin-reflect internal (SimpleLock, app.locks.SimpleLock) so merged code compiles.
package app.locks

interface SimpleLock {
    fun lock()
    fun unlock()
}
