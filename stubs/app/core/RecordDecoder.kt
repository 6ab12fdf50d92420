// Declaration-only stand-in for a Firestore SQLite row decoder (app.core.RecordDecoder) so merged code compiles.
package app.core

interface RecordDecoder {
    fun decode(kind: Int, blob: ByteArray): Any?
}
