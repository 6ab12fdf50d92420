// Declaration-only stand-in for the Facebook SDK's FeatureManager.Callback (features.FeatureCallback) so merged code compiles.
package features

interface FeatureCallback {
    fun onDataCollectionChanged(enabled: Boolean)
}
