// Declaration-only stand-in for a kotlin-reflect internal (the builtins ProtoBuf package) so merged code compiles.
package deserialization

class DeserializedSource
