// Declaration-only stand-in for Firestore's IndexBackfiller state (provider = index manager, holderProvider = local documents view, limit = documents per run) so merged code compiles.
package app.backfill

import java.util.function.Supplier

interface IndexBackfiller {
    val provider: Supplier<Any?>
    val holderProvider: Supplier<Any?>
    val limit: Int
}
