// Declaration-only stand-in for Compose runtime's StructuralEqualityPolicy (app.snapshot.PolicyStructural) so merged code compiles.
package app.snapshot

object PolicyStructural : SnapshotMutationPolicy<Any?>
