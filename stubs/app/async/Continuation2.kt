// Declaration-only stand-in for kotlin.coroutines.Continuation as a merged library names it (app.async.Continuation2) so merged code compiles.
package app.async

interface Continuation2
