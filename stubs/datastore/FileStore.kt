// Declaration-only stand-in for DataStore's SingleProcessDataStore (datastore.FileStore) so merged code compiles.
package datastore

import java.io.File

abstract class FileStore {
    abstract val actor: Actor

    abstract fun file(): File

    interface Actor {
        fun offer(message: Any?)
    }

    companion object {
        @JvmField
        val activeFilesLock: Any = Any()

        @JvmField
        val activeFiles: MutableSet<String> = HashSet()
    }
}
