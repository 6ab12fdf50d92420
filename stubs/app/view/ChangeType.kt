// Declaration-only stand-in for Firestore's DocumentViewChange.Type (app.view.ChangeType) so merged code compiles.
package app.view

enum class ChangeType {
    REMOVED
}
