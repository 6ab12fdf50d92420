// Declaration-only stand-in for kotlinx.coroutines CoroutineScope as a merged library names it (scopes.CoroutineScope) so merged code compiles.
package scopes

interface CoroutineScope
