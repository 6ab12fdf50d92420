// Declaration-only stand-in for Compose runtime's neverEqualPolicy() value (app.snapshot.unparcelableeMutationPolicy) so merged code compiles.
package app.snapshot

@JvmField
val unparcelableeMutationPolicy: SnapshotMutationPolicy<Any?> = PolicyNever
