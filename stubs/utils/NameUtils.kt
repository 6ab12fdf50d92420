// Declaration-only stand-in for kotlin-reflect's FqName helpers (utils.NameUtils) so merged code compiles.
package utils

import names.StorageManager

object NameUtils {
    @JvmStatic
    fun tail(prefix: StorageManager, name: StorageManager): StorageManager = throw UnsupportedOperationException("declaration-only stand-in")
}
