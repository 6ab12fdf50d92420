// Declaration-only stand-in for Google Play services ConnectionCallbacks (app.connection.ConnectionListener) so merged code compiles.
package app.connection

interface ConnectionListener
