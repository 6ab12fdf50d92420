// Declaration-only stand-in for Firebase's GlobalLibraryVersionRegistrar (versions.VersionRegistry) so merged code compiles.
package versions

class VersionRegistry(kind: Int) {
    companion object {
        @JvmField
        var instance: VersionRegistry? = null
    }
}
