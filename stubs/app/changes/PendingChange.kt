// Declaration-only stand-in for Firestore's Overlay (app.changes.PendingChange) so merged code compiles.
package app.changes

import app.model.DocumentId

interface PendingChange {
    val change: Change
    val batchId: Int

    interface Change {
        val key: DocumentId
    }
}
