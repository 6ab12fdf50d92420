// Declaration-only stand-in for a Firestore value Supplier (app.functions.ValueProvider) so merged code compiles.
package app.functions

interface ValueProvider {
    fun get(): Any
}
