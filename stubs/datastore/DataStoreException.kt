// Declaration-only stand-in for Firestore's FirebaseFirestoreException (datastore.DataStoreException) so merged code compiles.
package datastore

class DataStoreException(message: String?, val code: ErrorCode, cause: Throwable?) : Exception(message, cause)
