// Declaration-only stand-in for the Facebook SDK's instrument feature callback (sdk.SdkFeatureCallback) so merged code compiles.
package sdk

import features.FeatureCallback

class SdkFeatureCallback(val kind: Int) : FeatureCallback {
    override fun onDataCollectionChanged(enabled: Boolean): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
