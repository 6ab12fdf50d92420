// Declaration-only stand-in for Compose runtime's ReferentialEqualityPolicy (app.snapshot.PolicyReferential) so merged code compiles.
package app.snapshot

object PolicyReferential : SnapshotMutationPolicy<Any?>
