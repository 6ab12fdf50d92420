/*
 * Wraps ObjectPool's acquire and release in one shared lock object, so calls from different
 * threads run one at a time.
 */
package app.pool

import pools.ObjectPool

class SynchronizedPool(maxPoolSize: Int): ObjectPool(maxPoolSize, 1) {

    val lock = Any()

    override fun acquire(): Any? {

        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {

        synchronized(lock) {
            return super.release(instance)
        }
    }
}
