// Declaration-only stand-in for Compose runtime's StateRecord (app.snapshot.StateRecord) so merged code compiles.
package app.snapshot

class StateRecord(@JvmField var value: Any?)
