// Declaration-only stand-in for a merged Google measurement internal (app.services.Wrapper, a holder of an inner wrapper) so merged library code compiles.
package app.services

interface Wrapper {
    val inner: Any?
}
