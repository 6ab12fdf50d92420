// Declaration-only stand-in for a protobuf-lite message builder of a merged library (builders.IndexedBuilder) so merged code compiles.
package builders

class IndexedBuilder(kind: Int)
