// Declaration-only stand-in for a merged library's callback listener (app.callbacks.CallbackListener) so merged code compiles.
package app.callbacks

interface CallbackListener
