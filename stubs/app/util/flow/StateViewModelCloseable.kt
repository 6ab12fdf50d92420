// Declaration-only stand-in for a closeable state of a library view model (app.util.flow.StateViewModelCloseable) so merged code compiles.
package app.util.flow

interface StateViewModelCloseable
