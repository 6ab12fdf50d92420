// Declaration-only stand-in for Firestore's DocumentKey as the backfiller uses it (app.model.DocumentId) so merged code compiles.
package app.model

interface DocumentId
