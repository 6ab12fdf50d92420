// Declaration-only stand-in for a merged library internal named app.state.StateHolder (kind 3's target; not app.signal.StateHolder) so merged library code compiles.
package app.state

interface StateHolder
