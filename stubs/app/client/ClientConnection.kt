// Declaration-only stand-in for Google Play services Api.Client (app.client.ClientConnection) so merged code compiles.
package app.client

interface ClientConnection
