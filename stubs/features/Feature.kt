// Declaration-only stand-in for the Facebook SDK's FeatureManager.Feature (features.Feature) so merged code compiles.
package features

enum class Feature {
    CrashReport,
    ErrorReport,
    AnrReport
}
