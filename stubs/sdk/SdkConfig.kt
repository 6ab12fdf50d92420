// Declaration-only stand-in for the Facebook SDK's FacebookSdk settings (sdk.SdkConfig) so merged code compiles.
package sdk

object SdkConfig {
    @JvmStatic
    fun getApplicationId(): String? = throw UnsupportedOperationException("declaration-only stand-in")
}
