// Declaration-only stand-in for a library state event (app.util.flow.MessageType) so merged code compiles.
package app.util.flow

class MessageType(state: Any?)
