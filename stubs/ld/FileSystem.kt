// Declaration-only stand-in for an R8-renamed Okio internal (ld.FileSystem = okio.FileSystem as the merged code overrides it) so merged code compiles.
package ld

import okio.FileHandle
import okio.FileMetadata
import okio.Sink
import okio.Source

abstract class FileSystem {
    abstract fun sink(file: Path): Sink
    abstract fun atomicMove(source: Path, target: Path)
    abstract fun createDirectory(dir: Path)
    abstract fun delete(path: Path)
    abstract fun list(dir: Path): List<Path>
    abstract fun metadataOrNull(path: Path): FileMetadata?
    abstract fun openReadOnly(file: Path): FileHandle
    abstract fun appendingSink(file: Path): Sink
    abstract fun source(file: Path): Source

    companion object {
        val SYSTEM: FileSystem get() = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
