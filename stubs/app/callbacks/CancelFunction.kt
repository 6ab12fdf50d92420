// Declaration-only stand-in for the document scanner's cancel callback (app.callbacks.CancelFunction) so merged code compiles.
package app.callbacks

interface CancelFunction {
    operator fun invoke()
}
