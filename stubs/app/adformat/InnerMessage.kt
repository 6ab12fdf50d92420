// Declaration-only stand-in for a protobuf-lite message of a merged library (app.adformat.InnerMessage) so merged code compiles.
package app.adformat

class InnerMessage
