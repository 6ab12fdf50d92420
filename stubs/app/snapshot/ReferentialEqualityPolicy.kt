// Declaration-only stand-in for Compose runtime's ReferentialEqualityPolicy under its second name (app.snapshot.ReferentialEqualityPolicy) so merged code compiles.
package app.snapshot

typealias ReferentialEqualityPolicy = PolicyReferential
