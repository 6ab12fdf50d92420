// Declaration-only stand-in for Firestore's DocumentKey (app.model.DocumentKey) so merged code compiles.
package app.model

interface DocumentKey
