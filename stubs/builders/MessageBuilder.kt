// Declaration-only stand-in for a protobuf-lite message builder of a merged library (builders.MessageBuilder) so merged code compiles.
package builders

class MessageBuilder(kind: Int, flags: Int)
