// Declaration-only stand-in for a kotlin-reflect internal (SimpleLock, app.locks.ExportErrorHandler) so merged code compiles.
package app.locks

interface ExportErrorHandler {
    fun lock()
    fun unlock()
}
