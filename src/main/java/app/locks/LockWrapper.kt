/*
 * Delegates to a wrapped Lock; subclasses may override lock() but not unlock().
 */
package app.locks

import java.util.concurrent.locks.Lock

open class LockWrapper(val lock: Lock) : SimpleLock {
    final override fun unlock() = lock.unlock()
    override fun lock() = lock.lock()
}
