// Declaration-only stand-in for Google Play services' scope set (app.collection.ScopeSet) so merged code compiles.
package app.collection

interface ScopeSet
