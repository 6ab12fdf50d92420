// Declaration-only stand-in for kotlin-reflect's JavaResolverComponents (app.lazyjava.JavaComponents) so merged code compiles.
package app.lazyjava

import app.modules.ModuleInfo
import app.storage.StorageManager

interface JavaComponents {
    val module: ModuleInfo
    val storage: StorageManager
}
