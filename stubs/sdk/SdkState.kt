// Declaration-only stand-in for the Facebook SDK's initialisation state (sdk.SdkState) so merged code compiles.
package sdk

object SdkState {
    @JvmStatic
    fun isEnabled(): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
