// Declaration-only stand-in for a kotlin-reflect internal (SimpleLock) so merged code compiles.
package app.locks

interface SimpleLock {
    fun lock()
    fun unlock()
}
