// Declaration-only stand-in for kotlin.coroutines.Continuation as a merged library names it (coroutines.Continuation2) so merged code compiles.
package coroutines

interface Continuation2<in T>
