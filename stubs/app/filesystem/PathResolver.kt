// Declaration-only stand-in for an Okio internal (Path.resolve with normalize) so merged code compiles.
package app.filesystem

import ld.Path

object PathResolver {
    fun resolve(base: Path, child: Path, normalize: Boolean): Path = throw UnsupportedOperationException("declaration-only stand-in")
}
