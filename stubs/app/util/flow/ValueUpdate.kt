// Declaration-only stand-in for a library state value update (app.util.flow.ValueUpdate) so merged code compiles.
package app.util.flow

class ValueUpdate(value: Any?, previous: Any?)
