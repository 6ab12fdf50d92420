// Declaration-only stand-in for a kotlin-reflect internal (JvmMetadataVersion) so merged code compiles.
package versions

class MetadataVersion
