package app.resolve

import app.locks.PackageFqName
import java.util.concurrent.ConcurrentHashMap
import lists.EmptyList

class SamWithReceiverHolder(storageManager: PackageFqName, samWithReceiverResolvers: EmptyList) {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var samResolvers: Iterable<*>? = null

    init {
        // The cache map is created but never kept
        ConcurrentHashMap<Any, Any>(3, 1.0F, 2)
    }

}
