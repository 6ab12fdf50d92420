// Declaration-only stand-in for a library state flow source (app.util.flow.StateSource) so merged code compiles.
package app.util.flow

class StateSource(state: Any?, initial: Any?, kind: Int)
