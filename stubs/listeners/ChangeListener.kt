// Declaration-only stand-in for a Firestore credentials change listener (listeners.ChangeListener) so merged code compiles.
package listeners

interface ChangeListener
