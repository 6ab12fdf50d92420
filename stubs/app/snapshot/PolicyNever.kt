// Declaration-only stand-in for Compose runtime's NeverEqualPolicy (app.snapshot.PolicyNever) so merged code compiles.
package app.snapshot

object PolicyNever : SnapshotMutationPolicy<Any?>
