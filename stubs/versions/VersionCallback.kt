// Declaration-only stand-in for a library version callback (versions.VersionCallback) so merged code compiles.
package versions

interface VersionCallback
