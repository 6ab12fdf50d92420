// Declaration-only stand-in for kotlin.coroutines.Continuation as a merged library names it (async.Continuation2) so merged code compiles.
package async

interface Continuation2
