// Declaration-only stand-in for Firestore's FirebaseFirestoreException.Code (datastore.ErrorCode) so merged code compiles.
package datastore

enum class ErrorCode {
    UNKNOWN
}
