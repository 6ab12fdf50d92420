// Declaration-only stand-in for Firebase Sessions' SessionEvents JSON encoder (encoders.RecordEncoder) so merged code compiles.
package encoders

import records.EncodableRecord

class RecordEncoder {
    fun encode(record: EncodableRecord): String = throw UnsupportedOperationException("declaration-only stand-in")

    companion object {
        @JvmField
        val instance: RecordEncoder = RecordEncoder()
    }
}
