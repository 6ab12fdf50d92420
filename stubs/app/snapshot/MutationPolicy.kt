// Declaration-only stand-in for Compose runtime's SnapshotMutationPolicy under its second name (app.snapshot.MutationPolicy) so merged code compiles.
package app.snapshot

typealias MutationPolicy = SnapshotMutationPolicy<Any?>
