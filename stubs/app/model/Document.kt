// Declaration-only stand-in for Firestore's MutableDocument (app.model.Document) so merged code compiles.
package app.model

interface Document
