// Declaration-only stand-in for Firebase's DefaultUserAgentPublisher (versions.VersionPublisher) so merged code compiles.
package versions

class VersionPublisher(versions: Set<*>, registry: VersionRegistry)
