// Declaration-only stand-in for a kotlin-reflect internal (BuiltInsBinaryVersion) so merged code compiles.
package metadata

class MetadataSource
