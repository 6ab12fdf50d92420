// Declaration-only stand-in for Firestore's LocalDocumentsResult (app.backfill.TrialEligibilityCallback; unrelated to app.startup's) so merged code compiles.
package app.backfill

interface TrialEligibilityCallback {
    val batchId: Int
    val documents: DocumentMap

    interface DocumentMap : Iterable<Any?> {
        fun size(): Int
    }

    companion object {
        @JvmStatic
        fun create(batchId: Int, documents: Any?): TrialEligibilityCallback =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
