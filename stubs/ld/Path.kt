// Declaration-only stand-in for an R8-renamed Okio internal (ld.Path = okio.Path as the merged code calls it) so merged code compiles.
package ld

import okio.ByteString

class Path {
    val bytes: ByteString get() = throw UnsupportedOperationException("declaration-only stand-in")

    fun relativeTo(other: Path): Path = throw UnsupportedOperationException("declaration-only stand-in")

    operator fun div(child: String): Path = throw UnsupportedOperationException("declaration-only stand-in")

    companion object {
        fun String.toPath(): Path = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
