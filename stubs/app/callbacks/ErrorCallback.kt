// Declaration-only stand-in for a merged library's error callback (app.callbacks.ErrorCallback) so merged code compiles.
package app.callbacks

interface ErrorCallback
