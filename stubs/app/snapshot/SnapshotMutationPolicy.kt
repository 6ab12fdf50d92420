// Declaration-only stand-in for Compose runtime's SnapshotMutationPolicy (app.snapshot.SnapshotMutationPolicy) so merged code compiles.
package app.snapshot

interface SnapshotMutationPolicy<T>
