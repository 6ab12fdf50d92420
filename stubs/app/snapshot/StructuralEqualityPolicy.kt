// Declaration-only stand-in for Compose runtime's StructuralEqualityPolicy under its second name (app.snapshot.StructuralEqualityPolicy) so merged code compiles.
package app.snapshot

typealias StructuralEqualityPolicy = PolicyStructural
