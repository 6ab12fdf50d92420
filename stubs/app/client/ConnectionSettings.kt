// Declaration-only stand-in for Google Play services ClientSettings (app.client.ConnectionSettings) so merged code compiles.
package app.client

class ConnectionSettings
