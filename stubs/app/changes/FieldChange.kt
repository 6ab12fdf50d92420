// Declaration-only stand-in for Firestore's PatchMutation (app.changes.FieldChange) so merged code compiles.
package app.changes

interface FieldChange : PendingChange.Change
