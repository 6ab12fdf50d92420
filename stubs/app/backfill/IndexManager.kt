// Declaration-only stand-in for Firestore's IndexManager (app.backfill.IndexManager) so merged code compiles.
package app.backfill

import app.model.ReadOffset

interface IndexManager {
    fun nextCollection(): String?

    fun getOffset(collectionGroup: String): ReadOffset

    fun updateDocuments(documents: Any?)

    fun setOffset(collectionGroup: String, offset: ReadOffset)
}
