// Declaration-only stand-in for Firestore's LocalDocumentsView so merged code compiles.
package app.backfill

import app.changes.PendingChange
import app.model.DocumentId
import app.model.ReadOffset
import app.model.StoredDocument

interface LocalDocumentsView {
    val store: DocumentStore
    val collector: ChangeCollector

    fun mergeChanges(changes: Map<DocumentId, PendingChange>, keys: Set<DocumentId>)

    fun buildResult(documents: Map<DocumentId, StoredDocument>, changes: Map<DocumentId, PendingChange>, existenceStateChanged: Set<Any?>): Any?

    interface DocumentStore {
        fun getDocumentsAfter(collectionGroup: String, offset: ReadOffset, limit: Int): MutableMap<DocumentId, StoredDocument>

        fun get(key: DocumentId): StoredDocument
    }

    interface ChangeCollector {
        fun getChangesSince(largestBatchId: Int, count: Int, collectionGroup: String): Map<DocumentId, PendingChange>
    }
}
