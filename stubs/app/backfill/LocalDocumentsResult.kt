// Declaration-only stand-in for Firestore's LocalDocumentsResult (app.backfill.LocalDocumentsResult) so merged code compiles.
package app.backfill

interface LocalDocumentsResult {
    val batchId: Int
    val documents: DocumentMap

    interface DocumentMap : Iterable<Any?> {
        fun size(): Int
    }

    companion object {
        @JvmStatic
        fun create(batchId: Int, documents: Any?): LocalDocumentsResult =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
