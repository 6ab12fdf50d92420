// Declaration-only stand-in for Firestore's FieldIndex.IndexOffset (app.model.ReadOffset) so merged code compiles.
package app.model

class ReadOffset(@JvmField val readTime: Any?, @JvmField val documentKey: Any?, @JvmField val batchId: Int) : Comparable<ReadOffset> {
    override fun compareTo(other: ReadOffset): Int = throw UnsupportedOperationException("declaration-only stand-in")
}
