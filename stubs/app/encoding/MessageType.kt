// Declaration-only stand-in for the Firebase encoders @Protobuf annotation (app.encoding.MessageType) so merged code compiles.
package app.encoding

annotation class MessageType
