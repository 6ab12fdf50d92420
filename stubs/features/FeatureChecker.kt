// Declaration-only stand-in for the Facebook SDK's FeatureManager.checkFeature (features.FeatureChecker) so merged code compiles.
package features

object FeatureChecker {
    @JvmStatic
    fun check(callback: FeatureCallback, feature: Feature): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
