// Declaration-only stand-in for Google Play services OnConnectionFailedListener (app.connection.ConnectionFailureListener) so merged code compiles.
package app.connection

interface ConnectionFailureListener
