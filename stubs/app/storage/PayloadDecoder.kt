// Declaration-only stand-in for a Firestore SQLite row decoder (app.storage.PayloadDecoder) so merged code compiles.
package app.storage

interface PayloadDecoder {
    fun decode(kind: Int, blob: ByteArray): Any?
}
