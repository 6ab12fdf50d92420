// Declaration-only stand-in for DataStore's Message.Update failure (datastore.FailureMessage) so merged code compiles.
package datastore

class FailureMessage(error: Throwable)
