// Declaration-only stand-in for kotlin-reflect's FqName helpers (utils.NameUtils) so merged code compiles.
package utils

import names.FqName

object NameUtils {
    @JvmStatic
    fun tail(prefix: FqName, name: FqName): FqName = throw UnsupportedOperationException("declaration-only stand-in")
}
