// Declaration-only stand-in for an Okio internal (ResourceFileSystem's keepPath) so merged code compiles.
package app.paths

import ld.Path

object ResourcePaths {
    fun keepPath(path: Path): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
