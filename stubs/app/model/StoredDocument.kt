// Declaration-only stand-in for Firestore's MutableDocument as the backfiller uses it (app.model.StoredDocument) so merged code compiles.
package app.model

interface StoredDocument {
    val readTime: Any?
    val key: Any?

    companion object {
        @JvmStatic
        fun empty(key: DocumentId): StoredDocument = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
