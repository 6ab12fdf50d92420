/*
 * Serves class path resources as a read-only file system: the class loader's file-protocol class
 * path directories become roots, resolved once on first use and each read through the system file
 * system. Incoming paths are canonicalized against "/", made relative, and tried against each root
 * in order, so listings merge across roots while metadata and file handles come from the first
 * root that has the path. Stream reads instead go straight to the class loader. Paths rejected by
 * ResourcePaths.keepPath are treated as absent.
 */
package app.filesystem

import okio.FileMetadata
import app.paths.ResourcePaths
import okio.FileHandle
import ld.FileSystem
import ld.Path
import ld.Path.Companion.toPath
import okio.Sink
import okio.Source
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class ResourceFileSystem(
    private val classLoader: ClassLoader,
) : FileSystem() {

    private val delegate: FileSystem = SYSTEM
    private val roots: List<Pair<FileSystem, Path>> by lazy { delegate.getRoots(classLoader) }

    /**
     * Every mutating operation throws IOException, which keeps the file system read-only.
     */
    override fun sink(file: Path): Sink {
        throw IOException("$this is read-only")
    }

    override fun atomicMove(source: Path, target: Path) {
        throw IOException("$this is read-only")
    }

    override fun createDirectory(dir: Path) {
        throw IOException("$this is read-only")
    }

    override fun delete(path: Path) {
        throw IOException("$this is read-only")
    }

    override fun list(dir: Path): List<Path> {
        // Canonicalizing against / then relativizing yields a key such as "a/b.txt" that can be
        // appended to each root's base.
        val relativePath = dir.canonicalize().relativeTo(root).bytes.utf8()
        // A LinkedHashSet drops names found in several roots while keeping first-seen order.
        val result = LinkedHashSet<Path>()
        var found = false

        for ((fileSystem, base) in roots) {
            try {
                // Children are mapped back under / by stripping the base's text prefix and turning
                // backslashes into slashes; base /out/classes with child /out/classes/a/b gives
                // /a/b.
                result += fileSystem.list(base / relativePath)
                    .filter { ResourcePaths.keepPath(it) }
                    .map { root / it.bytes.utf8().removePrefix(base.bytes.utf8()).replace('\\', '/') }
                found = true
            } catch (_: IOException) {}
        }

        // A root lacking the directory is skipped; the call fails only when no root listed it.
        if (!found) {
            throw FileNotFoundException("file not found: $dir")
        }

        return result.toList()
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        if (!ResourcePaths.keepPath(path)) {
            return null
        }
        val relativePath = path.canonicalize().relativeTo(root).bytes.utf8()
        for ((fileSystem, base) in roots) {
            val metadata = fileSystem.metadataOrNull(base / relativePath) ?: continue
            return metadata
        }
        return null
    }

    override fun openReadOnly(file: Path): FileHandle {
        if (!ResourcePaths.keepPath(file)) {
            throw FileNotFoundException("file not found: $file")
        }

        val relativePath = file.canonicalize().relativeTo(root).bytes.utf8()
        for ((fileSystem, base) in roots) {
            try {
                // Only FileNotFoundException moves on to the next root; any other IOException
                // propagates.
                return fileSystem.openReadOnly(base / relativePath)
            } catch (_: FileNotFoundException) {}
        }

        throw FileNotFoundException("file not found: $file")
    }

    override fun appendingSink(file: Path): Sink {
        throw IOException("$this is read-only")
    }

    override fun source(file: Path): Source {
        if (!ResourcePaths.keepPath(file)) {
            throw FileNotFoundException("file not found: $file")
        }

        // Resources are looked up without normalizing the path.
        val relativePath = PathResolver.resolve(root, file, false).relativeTo(root).bytes.utf8()
        // This lookup searches the whole class loader, so it is not limited to the file-protocol
        // roots used elsewhere.
        return classLoader.getResourceAsStream(relativePath)?.source()
            ?: throw FileNotFoundException("file not found: $file")
    }

    companion object {
        @JvmField
        val root = "/".toPath()
    }

    // Class path directories, each paired with the file system that holds it.
    private fun FileSystem.getRoots(classLoader: ClassLoader): List<Pair<FileSystem, Path>> {
        return classLoader.getResources("").toList()
            .filter { it.protocol == "file" }
            .map { this to File(it.toURI()).toString().toPath() }
    }

    /**
     * Resolves with normalization on, unlike the lookup in source.
     */
    private fun Path.canonicalize(): Path {
        return PathResolver.resolve(root, this, true)
    }
}
