// Declaration-only stand-in for Firestore's WatchChangeAggregator.TargetMetadataProvider (app.resolver.TargetProvider) so merged code compiles.
package app.resolver

interface TargetProvider
